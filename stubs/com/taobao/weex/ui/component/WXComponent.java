/*
 * Stand-in for the Weex host's component base class (the host runtime is not served by any
 * registry): the host calls createView() to build the component's host view, places getHostView()
 * in the page, forwards the activity's lifecycle and results, and calls destroy() when the
 * component goes.
 */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private T mHost;

    /**
     * The parent and component data are dropped in this stub, while Weex's own WXComponent keeps
     * both for the component.
     */
    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        mInstance = instance;
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    protected abstract T initComponentHostView(@NonNull Context context);

    public void createView() {
        mHost = initComponentHostView(mInstance.getContext());
    }

    public T getHostView() {
        return mHost;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }

    public void destroy() {
    }
}
