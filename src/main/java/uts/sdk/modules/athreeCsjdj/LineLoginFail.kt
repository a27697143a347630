/*
 * Failure shape for the login: an IUniError code plus an errOriginMsg string.
 */
package uts.sdk.modules.athreeCsjdj

import io.dcloud.uniapp.IUniError

interface LineLoginFail : IUniError {
    override var errCode: Number
    var errOriginMsg: String
}
