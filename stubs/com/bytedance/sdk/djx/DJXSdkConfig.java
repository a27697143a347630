/*
 * Stand-in for the drama SDK's start configuration (the SDK is not served by any registry); the
 * plug-in sets nothing in it.
 */
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public static class Builder {
        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
