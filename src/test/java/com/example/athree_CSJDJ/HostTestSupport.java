/*
 * Gives each test a started FragmentActivity, a page instance on it and a module bound to that
 * instance, and records the onevent events the page receives. Subclasses call module methods
 * through call, which requires exactly one synchronous answer, and read results with ids and
 * eventTypes. JUnit makes a new instance per test method, so events starts empty each time and
 * grows until a test clears it.
 */
package com.example.athree_CSJDJ;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Does the host's part: a page instance on a FragmentActivity handed to the module, the script's
 * callbacks and the "onevent" events it would receive kept for the assertions.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestSupport {
    protected ActivityController<FragmentActivity> controller;
    protected FragmentActivity activity;
    protected WXSDKInstance instance;
    protected CSJDJModule module;
    /**
     * Holds every onevent payload in arrival order; the components put their event name under
     * "type".
     */
    protected final List<Map<String, Object>> events = new ArrayList<>();

    @Before
    public void setUpHost() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        instance = new WXSDKInstance(activity) {
            @Override
            public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
                if ("onevent".equals(eventName)) {
                    events.add(params);
                }
            }
        };
        module = new CSJDJModule();
        module.mWXSDKInstance = instance;
    }

    /** Runs one module method and returns the one result its callback got. */
    protected static JSONObject call(Consumer<JSCallback> method) {
        List<Object> results = new ArrayList<>();
        method.accept(new JSCallback() {
            @Override
            public void invoke(Object data) {
                results.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                results.add(data);
            }
        });
        assertEquals(1, results.size());
        // Casts to JSONObject, so a method that answers anything else throws here.
        return (JSONObject) results.get(0);
    }

    protected JSONObject startSdk(String appId) {
        // Every start uses the same second argument; only the app id varies between tests.
        return call(callback -> module.initSdk(appId, "athree", callback));
    }

    protected static List<Long> ids(JSONObject result) {
        List<Long> ids = new ArrayList<>();
        for (Object drama : (JSONArray) result.get("data")) {
            // Ids are read as longs, so they compare equal to the Long lists the tests expect,
            // whatever integer type the data holds.
            ids.add(((JSONObject) drama).getLong("id"));
        }
        return ids;
    }

    protected List<Object> eventTypes() {
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> event : events) {
            types.add(event.get("type"));
        }
        return types;
    }
}
