/*
 * Application hook whose onCreate only writes a log line; SDK setup is done later through the
 * module's initSdk.
 */
package com.example.athree_CSJDJ;

import android.app.Application;
import android.util.Log;

import io.dcloud.weex.AppHookProxy;

public class CSJDJProxy implements AppHookProxy {

    @Override
    public void onCreate(Application application) {
        Log.e("#####3sdfsdfasfas", "00000");
    }
}
