/*
 * Stand-in for the drama SDK's provider of the app's own draw ads (the SDK is not served by any
 * registry).
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.IDJXCustomView;

import java.util.List;

public interface IDJXDramaAdCustomProvider {
    List<Integer> getDetailDrawAdPositions();

    IDJXCustomView getDetailAdDrawView();
}
