/*
 * Shows the SDK's draw feed inside this fragment. The feed is built from the listeners given to
 * newInstance, but only if the SDK had already started when the view was created. The feed is
 * placed in a container view with a generated id through the child fragment manager, and it is
 * destroyed when this fragment is destroyed.
 */
package com.example.athree_CSJDJ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/**
 * Hosts the SDK's draw feed as a child fragment, built with the listeners handed in, once the SDK
 * has started; the feed is destroyed with this fragment.
 */
public class MyDramaDrawFragment extends Fragment {
    /**
     * The listeners live in plain fields set by newInstance, not in the arguments bundle, so only
     * instances made through newInstance have them.
     */
    private IDJXDrawListener drawListener;
    private IDJXAdListener adListener;
    /**
     * Stays null when the SDK had not started at view creation; onDestroy checks for that.
     */
    private IDJXWidget drawWidget;

    public static MyDramaDrawFragment newInstance(Bundle args, IDJXDrawListener drawListener, IDJXAdListener adListener) {
        MyDramaDrawFragment fragment = new MyDramaDrawFragment();
        fragment.setArguments(args);
        fragment.drawListener = drawListener;
        fragment.adListener = adListener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout drawContainer = new FrameLayout(inflater.getContext());
        // The child transaction needs a view id to put the feed into, and a generated id avoids
        // clashing with ids already in the host layout.
        drawContainer.setId(View.generateViewId());
        return drawContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the SDK has not started yet, the container stays empty, and nothing here retries
        // later.
        if (DJXSdk.isStartSuccess()) {
            drawWidget = DJXSdk.factory().createDraw(DJXWidgetDrawParams.obtain()
                    .listener(drawListener)
                    .adListener(adListener));
            // Because the feed sits in the child fragment manager, it is removed together with
            // this fragment.
            getChildFragmentManager().beginTransaction().replace(view.getId(), drawWidget.getFragment()).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drawWidget != null) {
            // ComponentsTest shows that this sends onDJXClose to the draw listener when the
            // component is destroyed.
            drawWidget.destroy();
        }
    }
}
