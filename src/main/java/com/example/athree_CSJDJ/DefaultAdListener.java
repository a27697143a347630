/*
 * Logs each ad callback of the drama detail page under one tag and does nothing else, so requests,
 * fills, plays, clicks and reward checks can be followed in the log without changing the playback
 * flow.
 */
package com.example.athree_CSJDJ;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

import java.util.Map;

/**
 * Ad listener of the drama detail page: it only logs the ad callbacks it gets.
 */
public class DefaultAdListener extends IDJXAdListener {
    /**
     * Every callback shares this tag, so filtering on it shows the whole ad sequence in the order
     * it happened.
     */
    private static final String TAG = "DefaultAdListener";

    @Override
    public void onDJXAdRequest(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdRequest " + map);
    }

    @Override
    public void onDJXAdRequestSuccess(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdRequestSuccess " + map);
    }

    @Override
    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {
        // Of these callbacks, only a failed request carries a code and a message besides the event
        // map, and both are logged ahead of it.
        Log.d(TAG, "onDJXAdRequestFail " + code + " " + msg + " " + map);
    }

    @Override
    public void onDJXAdFillFail(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdFillFail " + map);
    }

    @Override
    public void onDJXAdShow(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdShow " + map);
    }

    @Override
    public void onDJXAdPlayStart(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdPlayStart " + map);
    }

    @Override
    public void onDJXAdPlayPause(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdPlayPause " + map);
    }

    @Override
    public void onDJXAdPlayContinue(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdPlayContinue " + map);
    }

    @Override
    public void onDJXAdPlayComplete(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdPlayComplete " + map);
    }

    @Override
    public void onDJXAdClicked(Map<String, Object> map) {
        Log.d(TAG, "onDJXAdClicked " + map);
    }

    @Override
    public void onRewardVerify(Map<String, Object> map) {
        // The reward check is only logged; nothing in this listener grants or records a reward.
        Log.d(TAG, "onRewardVerify " + map);
    }

    @Override
    public void onSkippedVideo(Map<String, Object> map) {
        Log.d(TAG, "onSkippedVideo " + map);
    }
}
