/*
 * Stand-in for the drama SDK's answer to an unlock flow (the SDK is not served by any registry).
 * The player answers the flow it started, so of the answer it reads only whether it was cancelled.
 */
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    private final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int episodeIndex, DJXDramaUnlockMethod method, boolean autoUnlock,
                              String extra, boolean cancelUnlock, DJXUnlockModeType modeType) {
        this.cancelUnlock = cancelUnlock;
    }

    public boolean isCancelUnlock() {
        return cancelUnlock;
    }
}
