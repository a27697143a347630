/*
 * Stand-in for the drama SDK's drama-detail player (a video renderer, not rebuilt here): its view
 * shows as text the drama's title and the current episode, the parts the configuration shows and a
 * back control when hideBack was given a click listener. A free or unlocked episode "plays" at
 * once; a locked one starts the unlock flow and waits for the app's answer.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Map;

public class DJXDramaDetailWidget extends Fragment implements IDJXWidget {
    private DJXWidgetDramaDetailParams params;
    private DJXDramaDetailConfig config;
    private DJXDrama drama;
    private int current;
    private TextView episodeText;
    private boolean closed;

    static DJXDramaDetailWidget create(DJXWidgetDramaDetailParams params) {
        DJXDramaDetailWidget widget = new DJXDramaDetailWidget();
        widget.params = params;
        widget.config = params.config;
        widget.drama = DJXSdk.sService.find(params.id);
        widget.current = params.index;
        return widget;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        episodeText = new TextView(context);
        layout.addView(episodeText);
        for (Map.Entry<String, Boolean> part : config.parts.entrySet()) {
            if (part.getValue()) {
                TextView label = new TextView(context);
                label.setText(part.getKey());
                layout.addView(label);
            }
        }
        if (config.backListener != null) {
            Button back = new Button(context);
            back.setText("返回");
            back.setOnClickListener(config.backListener);
            layout.addView(back);
        }
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setCurrentDramaIndex(current);
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        current = index;
        Map<String, Object> map = DJXService.eventMap(params.id, index);
        if (drama == null) {
            config.listener.onDJXRequestFail(DJXError.NOT_FOUND, "no drama with id " + params.id, map);
            return;
        }
        if (episodeText != null) {
            episodeText.setText(drama.title + " 第" + index + "集");
        }
        int freeSet = config.freeSet > 0 ? config.freeSet : drama.freeSet;
        if (DJXSdk.sService.isLocked(drama, index, freeSet)) {
            config.unlockListener.unlockFlowStart(drama, info -> answerUnlock(index, info, map), map);
        } else {
            play(index, map);
        }
    }

    private void answerUnlock(int index, DJXDramaUnlockInfo info, Map<String, Object> map) {
        if (info.isCancelUnlock()) {
            config.unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, map);
            return;
        }
        config.adListener.onDJXAdRequest(map);
        config.adListener.onRewardVerify(map);
        DJXSdk.sService.unlock(drama.id, index);
        config.unlockListener.unlockFlowEnd(drama, null, map);
        play(index, map);
    }

    private void play(int index, Map<String, Object> map) {
        config.listener.onDJXPageChange(index, map);
        config.listener.onDJXVideoPlay(map);
    }

    @Override
    public void destroy() {
        if (!closed) {
            closed = true;
            config.listener.onDJXClose();
        }
    }
}
