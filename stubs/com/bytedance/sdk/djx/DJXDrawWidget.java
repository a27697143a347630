/*
 * Stand-in for the drama SDK's draw feed (a video renderer, not rebuilt here): when its fragment
 * first starts it loads the catalogue's first page of recommended dramas and "plays" the first;
 * its view shows as text the drama being played.
 */
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DJXDrawWidget extends Fragment implements IDJXWidget {
    static final int PAGE_SIZE = 10;

    private IDJXDrawListener listener;
    private List<DJXDrama> feed;
    private TextView episodeText;
    private boolean closed;

    static DJXDrawWidget create(DJXWidgetDrawParams params) {
        DJXDrawWidget widget = new DJXDrawWidget();
        widget.listener = params.drawListener;
        return widget;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        episodeText = new TextView(inflater.getContext());
        return episodeText;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (feed != null) {
            return;
        }
        listener.onDJXRequestStart(new HashMap<>());
        List<DJXDrama> recommended = DJXSdk.sService.recommended();
        feed = recommended.subList(0, Math.min(PAGE_SIZE, recommended.size()));
        List<Map<String, Object>> maps = new ArrayList<>();
        for (DJXDrama drama : feed) {
            Map<String, Object> map = DJXService.eventMap(drama.id, drama.index);
            map.put("title", drama.title);
            maps.add(map);
        }
        listener.onDJXRequestSuccess(maps);
        setCurrentDramaIndex(0);
    }

    /** Moves the feed to its index-th drama, at that drama's first episode. */
    @Override
    public void setCurrentDramaIndex(int index) {
        DJXDrama drama = feed.get(index);
        episodeText.setText(drama.title + " 第" + drama.index + "集");
        Map<String, Object> map = DJXService.eventMap(drama.id, drama.index);
        listener.onDJXPageChange(index, map);
        listener.onDJXVideoPlay(map);
    }

    @Override
    public void destroy() {
        if (!closed) {
            closed = true;
            listener.onDJXClose();
        }
    }
}
