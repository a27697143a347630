/*
 * Checks the module's script-facing methods through the host harness: the SDK start, login and
 * logout, the catalogue queries, episode status and bitmap encoding. Every test except the bitmap
 * test starts the SDK with the same app id, and each reads the single answer its callback gets
 * through call. The expected ids, titles and episode counts describe the catalogue in use. Error
 * answers carry a numeric type: every rejected page, count, category or keyword in these tests
 * answers 1002, an empty uid or secret answers 1004, and a query while the SDK is not started
 * answers 1001.
 */
package com.example.athree_CSJDJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class CSJDJModuleTest extends HostTestSupport {

    @Test
    public void initSdkStartsTheAdSdkThenTheDramaSdk() {
        JSONObject result = startSdk("5683769");
        assertEquals("onStartComplete", result.get("type"));
        assertEquals(true, result.get("success"));
    }

    @Test
    public void initSdkWithoutAppIdFailsAndTheCatalogueStaysClosed() {
        // A successful start comes first, to show that a failed restart closes the catalogue again
        // rather than keeping the earlier start.
        startSdk("5683769");
        JSONObject result = startSdk("");
        assertEquals("onFail", result.get("type"));
        assertEquals(4000, result.get("code"));
        JSONObject closed = call(callback -> module.requestAllDrama(1, 3, false, callback));
        assertEquals(1001, closed.get("type"));
    }

    @Test
    public void loginSignsTheUidAndLogsIn() {
        startSdk("5683769");
        JSONObject result = call(callback -> module.login("user-42", "secret", callback));
        // Login and logout answer success as type 0, while initSdk and getEpisodesStatus answer
        // with a type name such as onStartComplete or onSuccess.
        assertEquals(0, result.get("type"));
        assertEquals("user-42", result.get("uid"));
    }

    @Test
    public void loginWithAnEmptyUidOrSecretFails() {
        startSdk("5683769");
        JSONObject noUid = call(callback -> module.login("", "secret", callback));
        assertEquals(1004, noUid.get("type"));
        // Only the start of the failure message is fixed; the rest may vary.
        assertTrue(noUid.getString("msg").startsWith("登录失败"));
        JSONObject noSecret = call(callback -> module.login("user-42", "", callback));
        assertEquals(1004, noSecret.get("type"));
    }

    @Test
    public void logoutAnswersSuccess() {
        startSdk("5683769");
        call(callback -> module.login("user-42", "secret", callback));
        JSONObject result = call(callback -> module.logout(callback));
        assertEquals(0, result.get("type"));
    }

    @Test
    public void requestDramaAnswersTheAskedDramasInOrderAndSkipsBadIds() {
        startSdk("5683769");
        // Mixes a valid id, a null, an id the catalogue lacks and a string id. The null and 9999
        // are dropped, and "1001" is taken as 1001 in its asked position.
        JSONArray asked = new JSONArray(Arrays.asList(1003, null, 9999, "1001"));
        JSONObject result = call(callback -> module.requestDrama(asked, callback));
        assertEquals(Arrays.asList(1003L, 1001L), ids(result));
        assertEquals("千金归来", ((JSONObject) result.getJSONArray("data").get(0)).get("title"));
    }

    @Test
    public void getEpisodesStatusLocksEpisodesBeyondTheFreeOnes() {
        startSdk("5683769");
        JSONObject result = call(callback -> module.getEpisodesStatus(1008L, callback));
        assertEquals("onSuccess", result.get("type"));
        JSONArray episodes = result.getJSONArray("data");
        // Drama 1008 has 18 episodes numbered from 1. Episode 2 (index 1) is open and episode 3
        // (index 2) is locked, which fits two free episodes.
        assertEquals(18, episodes.size());
        assertEquals(1, episodes.getJSONObject(0).get("index"));
        assertFalse(episodes.getJSONObject(1).getBoolean("isLocked"));
        assertTrue(episodes.getJSONObject(2).getBoolean("isLocked"));
    }

    @Test
    public void getEpisodesStatusOfAnUnknownDramaIsAnError() {
        startSdk("5683769");
        JSONObject result = call(callback -> module.getEpisodesStatus(42L, callback));
        assertEquals("onError", result.get("type"));
    }

    @Test
    public void requestAllDramaByRecommendPagesMostPopularFirst() {
        startSdk("5683769");
        // Each page holds count dramas, so page 2 with count 3 starts at the fourth most popular
        // drama: 1001, 1003, 1005.
        assertEquals(Arrays.asList(1002L, 1004L, 1007L),
                ids(call(callback -> module.requestAllDramaByRecommend(1, 3, callback))));
        assertEquals(Arrays.asList(1001L, 1003L, 1005L),
                ids(call(callback -> module.requestAllDramaByRecommend(2, 3, callback))));
    }

    @Test
    public void aPageOrCountBelowOneIsAnError() {
        startSdk("5683769");
        assertEquals(1002, call(callback -> module.requestAllDramaByRecommend(0, 3, callback)).get("type"));
        assertEquals(1002, call(callback -> module.requestAllDrama(1, 0, false, callback)).get("type"));
    }

    @Test
    public void requestAllDramaPagesByIdAndTheOrderFlagReversesIt() {
        startSdk("5683769");
        // Page 2 of size 3 in ascending id order is 1004 to 1006. With the flag set, page 1 of
        // size 2 starts from the highest id, 1008. A page past the end, such as page 5, gives an
        // empty list rather than an error.
        assertEquals(Arrays.asList(1004L, 1005L, 1006L),
                ids(call(callback -> module.requestAllDrama(2, 3, false, callback))));
        assertEquals(Arrays.asList(1008L, 1007L),
                ids(call(callback -> module.requestAllDrama(1, 2, true, callback))));
        assertEquals(Collections.emptyList(),
                ids(call(callback -> module.requestAllDrama(5, 3, false, callback))));
    }

    @Test
    public void requestDramaByCategoryKeepsOnlyThatCategory() {
        startSdk("5683769");
        assertEquals(Arrays.asList(1006L, 1005L),
                ids(call(callback -> module.requestDramaByCategory("古装", 1, 2, 1, callback))));
        assertEquals(Arrays.asList(1007L, 1008L),
                ids(call(callback -> module.requestDramaByCategory("悬疑", 1, 10, 0, callback))));
        assertEquals(1002, call(callback -> module.requestDramaByCategory("", 1, 10, 0, callback)).get("type"));
    }

    @Test
    public void searchDramaMatchesPartOfTheTitleOnlyWhenFuzzy() {
        startSdk("5683769");
        // Fuzzy search finds both titles containing the keyword. Exact search finds none for the
        // fragment and exactly one for a whole title.
        assertEquals(Arrays.asList(1002L, 1003L), ids(call(callback -> module.searchDrama("归来", true, 1, 10, callback))));
        assertEquals(Collections.emptyList(), ids(call(callback -> module.searchDrama("归来", false, 1, 10, callback))));
        assertEquals(Arrays.asList(1002L), ids(call(callback -> module.searchDrama("战神归来", false, 1, 10, callback))));
        assertEquals(1002, call(callback -> module.searchDrama("", true, 1, 10, callback)).get("type"));
    }

    @Test
    public void bitmapToBase64GivesOneLineJpegAndNullForNull() {
        // A 4x4 bitmap is enough: the answer must be a single line, and it must decode to data
        // starting with the JPEG start marker FF D8. The SDK is not started for this test.
        String data = module.bitmapToBase64(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertFalse(data.contains("\n"));
        byte[] jpeg = Base64.decode(data, Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertNull(module.bitmapToBase64(null));
    }
}
