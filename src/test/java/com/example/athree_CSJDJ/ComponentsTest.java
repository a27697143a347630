/*
 * Mounts the two Weex components and the player activity in the host harness, then checks what
 * they show and which onevent events they send. Before each test the SDK is started and drama 1008
 * is fetched through requestDrama; that object becomes the DramaObj attribute and openPlay's
 * argument. Views are read back as the text of their TextViews. Events are compared by type and in
 * order, so tests clear the list just before the step they check.
 */
package com.example.athree_CSJDJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ComponentsTest extends HostTestSupport {
    /**
     * Drama 1008 exactly as the module answered it, not a hand-built object, so the components get
     * the same fields the script would pass.
     */
    private JSONObject drama;

    @Before
    public void startSdkAndFetchDrama() {
        startSdk("5683769");
        JSONArray ids = new JSONArray(Arrays.asList(1008));
        drama = call(callback -> module.requestDrama(ids, callback)).getJSONArray("data").getJSONObject(0);
    }

    /** Builds a component's view into the activity as the host does. */
    private <T extends WXComponent<?>> T place(T component) {
        // Content must be set before the host view is attached. Idling the main looper runs
        // pending fragment transactions, so assertions after place see the player already started.
        component.createView();
        activity.setContentView(component.getHostView());
        shadowOf(Looper.getMainLooper()).idle();
        return component;
    }

    private CSJDJView detailView(String config) {
        BasicComponentData data = new BasicComponentData();
        data.getAttrs().put("DramaObj", drama);
        // Here the configuration is a JSON string.
        data.getAttrs().put("configObj", config);
        return place(new CSJDJView(instance, null, data));
    }

    /**
     * Collects text depth-first. Buttons are TextViews, so button labels such as the back
     * control's appear too.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Scans every event and keeps the last match, so a later event of that type wins; gives null
     * if none was fired.
     */
    private Map<String, Object> lastEvent(String type) {
        Map<String, Object> found = null;
        for (Map<String, Object> event : events) {
            if (type.equals(event.get("type"))) {
                found = event;
            }
        }
        return found;
    }

    @Test
    public void detailViewPlaysTheDramaAndForwardsItsEvents() {
        CSJDJView view = detailView("{\"hideLikeButton\":true}");
        // Mounting alone sends a page change to episode 1 followed by a play event.
        assertEquals(Arrays.asList("onDJXPageChange", "onDJXVideoPlay"), eventTypes());
        assertEquals(1, lastEvent("onDJXPageChange").get("index"));
        List<String> texts = texts(view.getHostView());
        assertTrue(texts.contains("雨夜来电 第1集"));
        assertTrue(texts.contains("点赞"));
        assertFalse(texts.contains("收藏"));
        // Every touchable child is clicked, and the third recorded event must be onBack, coming
        // after the two mount events.
        for (View child : view.getHostView().getTouchables()) {
            child.performClick();
        }
        assertEquals("onBack", eventTypes().get(2));
    }

    @Test
    public void setCurrentDramaIndexPlaysAFreeEpisodeAndStartsTheUnlockOfALockedOne() {
        CSJDJView view = detailView("{}");
        events.clear();
        // Episode 2 is free and plays at once.
        view.setCurrentDramaIndex(2);
        assertEquals(Arrays.asList("onDJXPageChange", "onDJXVideoPlay"), eventTypes());
        events.clear();
        // Episode 3 is locked, so only unlockFlowStart is sent, and nothing plays until the app
        // answers through onConfirm.
        view.setCurrentDramaIndex(3);
        assertEquals(Arrays.asList("unlockFlowStart"), eventTypes());
    }

    @Test
    public void onConfirmWithAdUnlocksTheEpisodeAndWithoutCancels() {
        CSJDJView view = detailView("{}");
        view.setCurrentDramaIndex(3);
        events.clear();
        // true runs the reward ad events, ends the flow with no error code and then plays the
        // episode; getEpisodesStatus afterwards reports episode 3 as unlocked.
        view.onConfirm(true, 1008L, 3);
        assertEquals(Arrays.asList("onDJXAdRequest", "onRewardVerify", "unlockFlowEnd", "onDJXPageChange", "onDJXVideoPlay"),
                eventTypes());
        assertFalse(lastEvent("unlockFlowEnd").containsKey("errCode"));
        JSONArray episodes = call(callback -> module.getEpisodesStatus(1008L, callback)).getJSONArray("data");
        assertFalse(episodes.getJSONObject(2).getBoolean("isLocked"));

        view.setCurrentDramaIndex(4);
        events.clear();
        // false ends the flow with USER_CANCEL and plays nothing.
        view.onConfirm(false, 1008L, 4);
        assertEquals(Arrays.asList("unlockFlowEnd"), eventTypes());
        assertEquals("USER_CANCEL", lastEvent("unlockFlowEnd").get("errCode"));
    }

    @Test
    public void detailViewDestroyTakesThePlayerOutOfTheActivity() {
        CSJDJView view = detailView("{}");
        // While mounted, the player is the activity's one fragment; destroy removes it and sends
        // exactly one onDJXClose.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        events.clear();
        view.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(Arrays.asList("onDJXClose"), eventTypes());
    }

    @Test
    public void componentsDestroyedAfterTheActivityStoppedStillLeaveIt() {
        CSJDJView detail = detailView("{}");
        CSJView draw = place(new CSJView(instance, null, new BasicComponentData()));
        // Both components are destroyed only after the activity is paused and stopped, and they
        // must still leave no fragments behind.
        controller.pause().stop();
        detail.destroy();
        draw.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void drawViewHostsTheFeedAndForwardsItsEvents() {
        CSJView view = place(new CSJView(instance, null, new BasicComponentData()));
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The draw component hosts a MyDramaDrawFragment, which loads the feed and plays its first
        // drama; the page-change value is that feed position, 0, as a long.
        assertTrue(fragments.get(0) instanceof MyDramaDrawFragment);
        assertEquals(Arrays.asList("onDJXRequestStart", "onDJXRequestSuccess", "onDJXPageChange", "onDJXVideoPlay"),
                eventTypes());
        assertEquals(0L, lastEvent("onDJXPageChange").get("value"));
        assertTrue(texts(view.getHostView()).contains("战神归来 第1集"));
    }

    @Test
    public void drawViewDestroyRemovesTheFeed() {
        CSJView view = place(new CSJView(instance, null, new BasicComponentData()));
        events.clear();
        view.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(Arrays.asList("onDJXClose"), eventTypes());
    }

    @Test
    public void aDeniedPermissionIsReportedByBothComponents() {
        String[] camera = {"android.permission.CAMERA"};
        List<WXComponent<?>> components = Arrays.asList(detailView("{}"), place(new CSJView(instance, null, new BasicComponentData())));
        for (WXComponent<?> component : components) {
            events.clear();
            // Both components handle request code 321 the same way: a granted result sends
            // nothing, and a denied one sends onNoPermission and shows a toast.
            component.onRequestPermissionsResult(321, camera, new int[]{PackageManager.PERMISSION_GRANTED});
            assertTrue(events.isEmpty());
            component.onRequestPermissionsResult(321, camera, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(Arrays.asList("onNoPermission"), eventTypes());
            assertEquals("没有相关权限", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void openPlayStartsTheDetailActivityThatShowsThePlayer() {
        module.openPlay(drama);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), intent.getComponent().getClassName());
        DramaDetailActivity detail = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        // The detail activity shows the player in its fl_container view, starting at episode 1.
        assertTrue(texts(detail.findViewById(R.id.fl_container)).contains("雨夜来电 第1集"));

        // Adding the free-set extra to the same intent sets freeSet in the player's configuration,
        // which is read from the fragment's config field by reflection.
        intent.putExtra(DramaDetailActivity.KEY_DRAMA_FREE_SET, 3);
        detail = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        Fragment player = detail.getSupportFragmentManager().getFragments().get(0);
        assertEquals(3, ReflectionHelpers.<DJXDramaDetailConfig>getField(player, "config").freeSet);
    }
}
