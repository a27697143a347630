/*
 * Stand-in for the drama SDK's signed-in user (the sign-in service is not rebuilt here).
 */
package com.bytedance.sdk.djx.model;

public class DJXUser {
    public final String ouid;

    public DJXUser(String ouid) {
        this.ouid = ouid;
    }
}
