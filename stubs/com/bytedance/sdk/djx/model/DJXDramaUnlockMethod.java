/*
 * Stand-in for the drama SDK's unlock method (the SDK is not served by any registry).
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
