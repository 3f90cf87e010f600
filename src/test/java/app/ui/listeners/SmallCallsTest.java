/*
 * Robolectric tests that pin small helpers and listeners. They cover the cursor, string and
 * network-type helpers on FcmTokenCallback, the thread priority and StrictMode policy
 * ThreadTaskRunnable applies, the WebView mixed-content and insets helpers, and the messages two
 * ad listeners log.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Insets;
import android.os.Process;
import android.os.StrictMode;
import android.view.WindowInsets;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdListener;
import com.jalbevan.englishnewslive.activity.AdLogListener;
import com.jalbevan.englishnewslive.activity.AdLogListenerAlt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {

    @Test
    public void tokenCallbackHelpers() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
        // Going by these two cases, apply answers whether the cursor holds at least one row.
        assertEquals(false, new FcmTokenCallback().apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new FcmTokenCallback().apply(cursor));

        assertEquals("abcd", FcmTokenCallback.concatPair(new StringBuilder("ab"), "c", "d"));

        // Both ends of the checked range, 0 and 7, expect the text null, and 1 through 6 expect
        // the named types in that order.
        String[] names = {"null", "NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING", "METERED", "TEMPORARILY_UNMETERED", "null"};
        for (int type = 0; type < names.length; type++) {
            assertEquals(names[type], FcmTokenCallback.networkTypeName(type));
        }
    }

    @Test
    public void defaultKindRunsTheTaskWithThePriorityAndPolicy() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskWrites().penaltyLog().build();
        Object[] seen = new Object[2];
        // run is called directly, so the task runs on the test thread. What it records shows that
        // priority and policy were applied to that thread for kind 1.
        new ThreadTaskRunnable(new u8.a_2(Process.THREAD_PRIORITY_BACKGROUND, policy), 1, (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        }).run();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(policy.toString(), seen[1]);
    }

    @Test
    public void webViewHelper() {
        WebSettings settings = new WebView(RuntimeEnvironment.getApplication()).getSettings();
        WebViewHelper.allowMixedContent(settings);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        assertTrue(WebViewHelper.isInsetsConsumed(WindowInsets.CONSUMED));
        assertFalse(WebViewHelper.isInsetsConsumed(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build()));
    }

    @Test
    public void adLogListenersLogEachEvent() {
        for (AdListener listener : new AdListener[] {new AdLogListener(), new AdLogListenerAlt()}) {
            // The shadow log is cleared for each listener, so each listener's three messages are
            // checked alone and in order under the ContentValues tag.
            ShadowLog.clear();
            listener.onAdLoaded();
            listener.onAdOpened();
            listener.onAdClosed();
            assertEquals("Google onAdLoaded,Google onAdOpened,Google onAdClosed", ShadowLog.getLogsForTag("ContentValues")
                    .stream().map(log -> log.msg).collect(Collectors.joining(",")));
        }
    }
}
