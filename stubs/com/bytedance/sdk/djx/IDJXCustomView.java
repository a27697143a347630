/*
 * Stand-in for the drama SDK's slot for an app-made view inside the player (the SDK is not served
 * by any registry).
 */
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    void notifyListener(IDJXNotifyListener listener);

    void createHolder(int type, int viewType);

    View bindHolder(int position, int viewType);

    void selectHolder(int position, int viewType);

    void onDestroy();

    interface IDJXNotifyListener {
        void notifyDelete();
    }
}
