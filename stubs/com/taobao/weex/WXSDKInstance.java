/*
 * Stand-in for the Weex host's page instance (the host runtime is not served by any registry):
 * only the members this plug-in calls. A global event that the host would hand to the page's
 * script is written to the log instead.
 */
package com.taobao.weex;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class WXSDKInstance {
    private final Context mContext;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        Log.i("WXSDKInstance", eventName + " " + params);
    }
}
