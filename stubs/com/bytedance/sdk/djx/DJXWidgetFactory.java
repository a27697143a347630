/*
 * Stand-in for the drama SDK's player factory (the players are a renderer, not rebuilt here).
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class DJXWidgetFactory {
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return DJXDramaDetailWidget.create(params);
    }

    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return DJXDrawWidget.create(params);
    }
}
