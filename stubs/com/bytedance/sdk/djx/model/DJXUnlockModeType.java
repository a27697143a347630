/*
 * Stand-in for the drama SDK's unlock mode type (the SDK is not served by any registry).
 */
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT
}
