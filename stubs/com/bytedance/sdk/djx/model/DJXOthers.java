/*
 * Stand-in for the drama SDK's extra data beside a result (the SDK is not served by any registry);
 * the plug-in reads none of it.
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
