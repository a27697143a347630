/*
 * Stand-in for the drama SDK's draw-feed parameters (the SDK is not served by any registry): the
 * feed's listener. The feed stand-in shows no ads, so the ad listener is taken and not kept.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

public class DJXWidgetDrawParams {
    public IDJXDrawListener drawListener = new IDJXDrawListener() {
    };

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        drawListener = listener;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener listener) {
        return this;
    }
}
