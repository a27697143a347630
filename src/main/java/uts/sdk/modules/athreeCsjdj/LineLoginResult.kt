/*
 * Success payload holding only an access_token, annotated @JsonNotNull.
 */
package uts.sdk.modules.athreeCsjdj

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LineLoginResult (
	@JsonNotNull
	var access_token: String,
) : UTSObject()
