/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): init keeps the configuration, and
 * start answers success only after an init with a non-empty app id. It shows no ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static final int ERROR_NOT_INITIALIZED = 4000;

    private static TTAdConfig sConfig;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void start(Callback callback) {
        if (sConfig == null || sConfig.getAppId() == null || sConfig.getAppId().isEmpty()) {
            callback.fail(ERROR_NOT_INITIALIZED, "ad sdk not initialized with an app id");
            return;
        }
        callback.success();
    }
}
