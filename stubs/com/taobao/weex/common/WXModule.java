/*
 * Stand-in for the Weex host's module base class (the host runtime is not served by any registry):
 * the host sets mWXSDKInstance and forwards the activity's lifecycle and results to the module.
 */
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityStart() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }
}
