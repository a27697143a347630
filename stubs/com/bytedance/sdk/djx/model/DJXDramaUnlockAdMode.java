/*
 * Stand-in for the drama SDK's unlock mode (the SDK is not served by any registry).
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
