/*
 * Holds one login function that logs its options and reads the app context; getLineLogin hands out
 * that function, and lineLoginByJs adapts untyped JSON options into LineLoginOptions before
 * calling it.
 */
package uts.sdk.modules.athreeCsjdj

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

private val lineLogin: (LineLoginOptions) -> Unit = fun(options: LineLoginOptions) {
    console.log(options);

    UTSAndroid.getAppContext();
}

fun getLineLogin(): (LineLoginOptions) -> Unit {
    return lineLogin;
}

/**
 * Wraps the JS callbacks of the JSON options into LineLoginOptions and calls lineLogin.
 */
fun lineLoginByJs(options: LineLoginOptionsJSONObject) {
    // Each wrapper uses a safe call, so a JS callback that was never set is simply skipped.
    lineLogin(LineLoginOptions(channel_id = options.channel_id, success = fun(result: LineLoginResult) {
        options.success?.invoke(result);
    }, fail = fun(fail: LineLoginFail) {
        options.fail?.invoke(fail);
    }, complete = fun(o: Any) {
        options.complete?.invoke(o);
    }));
}
