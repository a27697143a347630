/*
 * Typed login options, where channel_id is required and annotated @JsonNotNull, and the three
 * callbacks default to null.
 */
package uts.sdk.modules.athreeCsjdj

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LineLoginOptions (
    @JsonNotNull
    var channel_id: String,
    var success: ((result: LineLoginResult) -> Unit)? = null,
    var fail: ((fail: LineLoginFail) -> Unit)? = null,
    var complete: ((o: Any) -> Unit)? = null,
): UTSObject()
