/*
 * Stand-in for the drama SDK's error (the SDK is not served by any registry).
 */
package com.bytedance.sdk.djx.model;

public class DJXError {
    public static final int NOT_STARTED = 1001;
    public static final int INVALID_ARGUMENT = 1002;
    public static final int NOT_FOUND = 1003;
    public static final int LOGIN_FAILED = 1004;
    public static final int SETTINGS_UNREADABLE = 1005;

    public final int code;
    public final String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
