/*
 * Stand-in for the drama SDK's detail-player configuration (the SDK is not served by any
 * registry): it keeps what the player stand-in uses, the listeners, the free episodes, the back
 * control's listener and which of the player's parts are shown; the other settings are taken and
 * have no effect.
 */
package com.bytedance.sdk.djx.model;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class DJXDramaDetailConfig {
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXAdListener adListener = new IDJXAdListener() {
    };
    public IDJXDramaListener listener = new IDJXDramaListener() {
    };
    public View.OnClickListener backListener;
    /** The player's parts by their label, true where shown. */
    public final Map<String, Boolean> parts = new LinkedHashMap<>();

    public interface IDJXCustomReport {
        void onEnterCustomReport(Context context, long gid);
    }

    private DJXDramaDetailConfig(int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(freeSet, unlockListener);
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener listener) {
        backListener = listener;
        return this;
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        parts.put("标题", !hide);
        return this;
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        parts.put("点赞", !hide);
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        parts.put("收藏", !hide);
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        parts.put("简介", !hide);
        return this;
    }

    public DJXDramaDetailConfig hideMore(boolean hide) {
        parts.put("更多", !hide);
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideCellularToast(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        return this;
    }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int margin) {
        return this;
    }

    public DJXDramaDetailConfig setIcpTipsBottomMargin(int margin) {
        return this;
    }

    public DJXDramaDetailConfig setTopOffset(int offset) {
        return this;
    }

    public DJXDramaDetailConfig setBottomOffset(int offset) {
        return this;
    }

    public DJXDramaDetailConfig setCustomReport(IDJXCustomReport customReport) {
        return this;
    }

    public DJXDramaDetailConfig adCustomProvider(IDJXDramaAdCustomProvider provider) {
        return this;
    }
}
