/*
 * Stand-in for the drama SDK's player listener (the SDK is not served by any registry): every
 * callback does nothing unless overridden.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXSeekTo(int index, long time) {
    }

    public void onDJXPageChange(int index, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDJXClose() {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }
}
