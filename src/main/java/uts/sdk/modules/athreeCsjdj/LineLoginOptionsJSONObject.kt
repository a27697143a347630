/*
 * Untyped JSON form of the login options, where channel_id is lateinit, so reading it before
 * assignment throws.
 */
package uts.sdk.modules.athreeCsjdj

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class LineLoginOptionsJSONObject : UTSJSONObject() {
    var success: UTSCallback? = null;
    var fail: UTSCallback? = null;
    var complete: UTSCallback? = null;
    lateinit var channel_id: String

}
