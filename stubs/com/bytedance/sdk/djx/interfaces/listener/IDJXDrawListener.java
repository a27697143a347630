/*
 * Stand-in for the drama SDK's draw-feed listener (the SDK is not served by any registry): the
 * player callbacks plus the feed's own; every callback does nothing unless overridden.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDrawListener extends IDJXDramaListener {
    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDurationChange(long duration) {
    }

    public View createCustomView(ViewGroup parent, Map<String, Object> map) {
        return null;
    }
}
