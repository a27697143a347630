/*
 * Stand-in for the drama SDK's unlock listener (the SDK is not served by any registry): the player
 * starts an unlock flow for a locked episode, the app answers it through the UnlockCallback, and
 * the player reports its end.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, ?> map);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
    }

    enum UnlockErrorStatus {
        USER_CANCEL
    }
}
