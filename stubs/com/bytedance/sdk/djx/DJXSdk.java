/*
 * Stand-in for the drama SDK's entry point (the SDK is not served by any registry): init names the
 * settings file in the app's assets, start reads and parses it and reports whether that worked;
 * service() is the catalogue replacement and factory() makes the player stand-ins.
 */
package com.bytedance.sdk.djx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.djx.model.DJXError;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DJXSdk {
    static DJXService sService = new DJXService();
    private static final DJXWidgetFactory FACTORY = new DJXWidgetFactory();
    private static Context sContext;
    private static String sSettingsFile;
    private static boolean sStartSuccess;

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }

    /** A new init begins a new run: not started, nothing unlocked, nobody signed in. */
    public static void init(Context context, String settingsFile, DJXSdkConfig config) {
        sContext = context;
        sSettingsFile = settingsFile;
        sStartSuccess = false;
        sService = new DJXService();
    }

    public static void start(StartListener listener) {
        if (sContext != null) {
            try (InputStream in = sContext.getAssets().open(sSettingsFile)) {
                sStartSuccess = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)) != null;
            } catch (IOException | RuntimeException e) {
                sStartSuccess = false;
            }
        }
        if (sStartSuccess) {
            listener.onStartComplete(true, "started with " + sSettingsFile, null);
        } else {
            String message = "settings file " + sSettingsFile + " could not be read";
            listener.onStartComplete(false, message, new DJXError(DJXError.SETTINGS_UNREADABLE, message));
        }
    }

    public static boolean isStartSuccess() {
        return sStartSuccess;
    }

    public static IDJXService service() {
        return sService;
    }

    public static DJXWidgetFactory factory() {
        return FACTORY;
    }
}
