/*
 * Stand-in for the drama SDK's detail-player parameters (the SDK is not served by any registry):
 * the drama, the episode to start at and the configuration; the other settings have no effect.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public final long id;
    public final int index;
    public final DJXDramaDetailConfig config;

    public enum DJXDramaEnterFrom {
        DRAMA_CARD
    }

    private DJXWidgetDramaDetailParams(long id, int index, DJXDramaDetailConfig config) {
        this.id = id;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(id, index, config);
    }

    public DJXWidgetDramaDetailParams currentDuration(long duration) {
        return this;
    }

    public DJXWidgetDramaDetailParams fromGid(String gid) {
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        return this;
    }
}
