/*
 * Stand-in for the app host's application hook (the host runtime is not served by any registry):
 * the host calls onCreate with its Application when the app starts.
 */
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
