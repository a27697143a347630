/*
 * Drives the plug-in end to end once under Robolectric. It starts the SDK through the module, runs
 * each module query with a callback that prints its answer, opens the player activity, mounts the
 * detail and draw components in turn, and finally calls the line-login bridge. The only state
 * shared between calls is lastResult, and each answer overwrites it. The drama handed to openPlay
 * and the detail view is therefore taken from the requestDrama answer straight after that call.
 * The SDK start comes first because CSJDJModuleTest shows that catalogue requests after a failed
 * start answer type 1001.
 */
package com.example.athree_CSJDJ;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.dcloud.uts.UTSCallback;
import uts.sdk.modules.athreeCsjdj.IndexKt;
import uts.sdk.modules.athreeCsjdj.LineLoginOptionsJSONObject;

/**
 * The start: does the app host's part, and no more, under Robolectric, which is the Android host
 * here. It asserts nothing; run it with the README's command to see the plug-in's Log lines, the
 * callbacks' results and the components' "onevent" events on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Holds the data of the most recent callback, so a value must be read from it before the next
     * module call replaces it.
     */
    private JSONObject lastResult;

    /**
     * Each answer is stored and printed under the method's name. The cast assumes every answer is
     * a JSONObject; any other type throws ClassCastException here.
     */
    private JSCallback print(String method) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                lastResult = (JSONObject) data;
                System.out.println(method + " -> " + data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                // Kept-alive answers go through invoke, so they are recorded and printed the same
                // way as one-off answers.
                invoke(data);
            }
        };
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so fragments the components
        // add can be committed to it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The application hook runs before any page exists, as it would on a device; HostHooksTest
        // shows it writing a log line.
        new CSJDJProxy().onCreate(activity.getApplication());

        WXSDKInstance instance = new WXSDKInstance(activity);
        CSJDJModule module = new CSJDJModule();
        // The module gets its page, and through it the activity, from this field, so the field is
        // set before the first call.
        module.mWXSDKInstance = instance;
        module.initSdk("5683769", "athree", print("initSdk"));
        module.login("user-42", "secret", print("login"));
        module.requestDrama(new JSONArray(Arrays.asList(1001, 1008)), print("requestDrama"));
        // The answer keeps the asked order, so index 1 is drama 1008; the detail view, openPlay
        // and getEpisodesStatus all use that drama.
        JSONObject drama = lastResult.getJSONArray("data").getJSONObject(1);
        module.requestAllDrama(1, 3, false, print("requestAllDrama"));
        module.requestAllDramaByRecommend(1, 3, print("requestAllDramaByRecommend"));
        // The last argument is the order flag; in CSJDJModuleTest, 1 gives descending ids and 0
        // ascending ids within the category.
        module.requestDramaByCategory("古装", 1, 3, 0, print("requestDramaByCategory"));
        // true asks for a fuzzy match, so any title containing the keyword counts; with false,
        // only a whole title matches.
        module.searchDrama("归来", true, 1, 10, print("searchDrama"));
        module.getEpisodesStatus(1008L, print("getEpisodesStatus"));
        module.logout(print("logout"));
        // openPlay only starts an activity. Robolectric records the start without launching it, so
        // after idling the looper the recorded intent is used to build DramaDetailActivity by
        // hand.
        module.openPlay(drama);
        shadowOf(Looper.getMainLooper()).idle();
        DramaDetailActivity detail = Robolectric.buildActivity(DramaDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        System.out.println("DramaDetailActivity shows " + detail.getSupportFragmentManager().getFragments());

        BasicComponentData detailData = new BasicComponentData();
        detailData.getAttrs().put("DramaObj", drama);
        // Here configObj is a JSONObject, while ComponentsTest passes it as a JSON string.
        detailData.getAttrs().put("configObj", new JSONObject().fluentPut("hideLikeButton", true));
        CSJDJView detailView = new CSJDJView(instance, null, detailData);
        detailView.createView();
        activity.setContentView(detailView.getHostView());
        shadowOf(Looper.getMainLooper()).idle();
        // Episode 3 of drama 1008 lies past its free episodes, so this starts the unlock flow.
        // onConfirm(true, ...) then answers it as if the reward ad was watched, which unlocks and
        // plays the episode.
        detailView.setCurrentDramaIndex(3);
        detailView.onConfirm(true, 1008L, 3);
        detailView.destroy();
        // Idling lets the fragment removal that destroy starts finish before the draw component
        // takes over the content view.
        shadowOf(Looper.getMainLooper()).idle();

        // The draw component needs no attributes; once placed, it loads the recommended feed and
        // plays its first drama.
        CSJView drawView = new CSJView(instance, null, new BasicComponentData());
        drawView.createView();
        activity.setContentView(drawView.getHostView());
        shadowOf(Looper.getMainLooper()).idle();
        drawView.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        LineLoginOptionsJSONObject options = new LineLoginOptionsJSONObject();
        options.setChannel_id("channel-7");
        options.setSuccess(new UTSCallback() {
            @Override
            public Object invoke(Object... args) {
                System.out.println("lineLogin success " + Arrays.toString(args));
                return null;
            }
        });
        // ComponentsTest is not involved here; HostHooksTest shows that the channel id passed in
        // reaches a console log line.
        IndexKt.lineLoginByJs(options);
    }
}
