/*
 * Checks the two entry points the host calls outside a page: the application proxy's onCreate and
 * the line-login bridge. Both are checked through the log lines Robolectric captures.
 */
package com.example.athree_CSJDJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import io.dcloud.uts.UTSCallback;
import uts.sdk.modules.athreeCsjdj.IndexKt;
import uts.sdk.modules.athreeCsjdj.LineLoginOptions;
import uts.sdk.modules.athreeCsjdj.LineLoginOptionsJSONObject;

@RunWith(RobolectricTestRunner.class)
public class HostHooksTest {

    @Test
    public void proxyOnCreateRunsOnTheApplication() {
        new CSJDJProxy().onCreate(RuntimeEnvironment.getApplication());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("#####3sdfsdfasfas");
        // Only the first message under this tag is checked, so later lines from onCreate do not
        // affect the test.
        assertEquals("00000", logs.get(0).msg);
    }

    @Test
    public void lineLoginByJsHandsTheScriptsOptionsToLineLogin() {
        LineLoginOptionsJSONObject options = new LineLoginOptionsJSONObject();
        options.setChannel_id("channel-7");
        options.setSuccess(new UTSCallback() {
            @Override
            public Object invoke(Object... args) {
                return null;
            }
        });
        // The script's options object and a LineLoginOptions passed straight to the lineLogin
        // function each produce one console log line. Each line carries its own channel id, in
        // call order.
        IndexKt.lineLoginByJs(options);
        IndexKt.getLineLogin().invoke(new LineLoginOptions("channel-8", null, null, null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("console");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.contains("channel-7"));
        assertTrue(logs.get(1).msg.contains("channel-8"));
    }
}
