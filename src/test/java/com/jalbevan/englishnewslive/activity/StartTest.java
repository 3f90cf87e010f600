/*
 * Robolectric tests of the app's start-up screens: where the splash routes to, the main screen's
 * two tabs and the indicator under them, the no-network panel, the drawer, the rate dialog, the
 * flexible in-app update and the FCM token callback. Before every test Firebase is set up again,
 * because activities need a FirebaseApp at creation. The main() helper builds MainActivity and
 * runs the main looper for 100 ms so work the activity posts has happened before the test reads
 * views. The rate test reads and clears the APP_RATER preferences between its phases, so their
 * order matters.
 */
package com.jalbevan.englishnewslive.activity;

import static com.jalbevan.englishnewslive.activity.Support.idle;
import static com.jalbevan.englishnewslive.activity.Support.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.jalbevan.englishnewslive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import app.ui.listeners.AppUpdateResultListener;
import app.ui.listeners.FcmTokenCallback;
import news.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The preferences file the rate dialog writes to. The tests check its "DISABLED" flag and
     * clear it to make the dialog show again.
     */
    private final SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0);

    @Before
    public void host() {
        Support.firebase();
    }

    /**
     * setup() drives the activity through create, start and resume. The 100 ms idle then runs
     * posted work, such as showing the rate dialog.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return main;
    }

    /**
     * Finds the dialog by its "rate" tag. This throws NullPointerException when no dialog is
     * showing, so call it only where one is expected.
     */
    private AlertDialog rateDialog(MainActivity main) {
        return (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate")).getDialog();
    }

    /**
     * With no extras the splash opens MainActivity and finishes itself. With a "link" extra it
     * opens PaperViewActivity, passing the link as P_LINK and NOTIFY_FLAG "1".
     */
    @Test
    public void splashOpensMainOrThePaperOfALink() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("link", "https://e.example/a")).setup().get();
        idle(2000);
        Intent paper = next(splash, PaperViewActivity.class);
        assertEquals("https://e.example/a", paper.getStringExtra("P_LINK"));
        assertEquals("1", paper.getStringExtra("NOTIFY_FLAG"));
    }

    /**
     * The indicator width is half the tab strip width, found by integer division. For example, a
     * 481 px strip gives a pageOffset of 240, and the indicator view is sized to that.
     */
    @Test
    public void mainShowsTwoTabsWithTheIndicatorSizedToOne() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("CHANNELS", tabs.getTabAt(0).getText());
        assertEquals("NEWS PAPERS", tabs.getTabAt(1).getText());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home.pageOffset > 0);
        assertEquals(tabs.getWidth() / 2, home.pageOffset);
        assertEquals(home.pageOffset, main.findViewById(R.id.indicator).getLayoutParams().width);
    }

    /**
     * The real NetworkInfo is kept before it is nulled, so it can be put back for the retry.
     */
    @Test
    public void withoutNetworkTheRetryPanelBringsTheTabsBack() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivNoNetwork).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linMain).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The retry checks connectivity again and, now that a network exists, hides the panel and
        // builds both tabs.
        main.findViewById(R.id.btRetry).performClick();
        idle(100);
        assertEquals(View.GONE, main.findViewById(R.id.ivNoNetwork).getVisibility());
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
    }

    /**
     * Each btMenu click toggles the drawer. The 1000 ms idle lets the slide run before the drawing
     * pass that ends it.
     */
    @Test
    public void menuTogglesTheDrawerWhoseEntryOpensContact() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        main.findViewById(R.id.btMenu).performClick();
        idle(1000);
        drawer.computeScroll(); // the slide ends on the next drawing pass
        idle(100);
        assertTrue(drawer.isDrawerOpen(8388611));
        main.findViewById(R.id.btMenu).performClick();
        idle(1000);
        drawer.computeScroll();
        idle(100);
        assertFalse(drawer.isDrawerOpen(8388611));

        main.findViewById(R.id.tvContact).performClick();
        next(main, ContactusActivity.class);
    }

    /**
     * The steps build on each other. "Later" (neutral) leaves DISABLED false and the dialog can
     * come back. "Rate" (positive) opens the store page and sets DISABLED, so a new MainActivity
     * shows no dialog. "Never" (negative) sets DISABLED and starts nothing.
     */
    @Test
    public void rateDialogStoresRateAndNeverButNotLater() {
        MainActivity main = main();
        rateDialog(main).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertFalse(rater.getBoolean("DISABLED", false));

        main.findViewById(R.id.tvRate).performClick();
        idle(100);
        rateDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("market://details?id=com.jalbevan.englishnewslive", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(rater.getBoolean("DISABLED", false));
        // main() builds a second, new activity, whose start checks DISABLED again.
        assertNull(main().getSupportFragmentManager().findFragmentByTag("rate"));

        rater.edit().clear().commit();
        main = main();
        rateDialog(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(rater.getBoolean("DISABLED", false));
        assertNull(shadowOf(main).getNextStartedActivity());

        rater.edit().clear().commit();
        // With checkActivities(true), Robolectric makes startActivity throw when nothing resolves
        // the intent, as on a device without a store app. DISABLED is still expected to be set.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.tvRate).performClick();
        idle(100);
        rateDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(rater.getBoolean("DISABLED", false));
    }

    /**
     * The fake update manager replaces the real one, and the activity's install listener is
     * registered with it by hand. After a download the snackbar offers RESTART, and the click
     * completes the update. Once the install completes, the listener is unregistered.
     */
    @Test
    public void flexibleUpdateStartsOffersRestartAndUnregistersWhenInstalled() {
        MainActivity main = main();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        main.appUpdateManager = updates;
        updates.registerListener(main.installStateListener);
        download(main, updates);
        TextView restart = main.findViewById(R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        restart.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
        updates.installCompletes();
        idle(1000);
        assertNull(main.findViewById(R.id.snackbar_action));
        // Unregistered once installed: a later download offers no restart.
        download(main, updates);
        assertNull(main.findViewById(R.id.snackbar_action));
    }

    /**
     * Offers version code 2 as a flexible update and lets AppUpdateResultListener start the flow.
     * The fake's confirmation dialog must be showing before the user accepts. Accepting, then
     * starting and completing the download, each send an install state to registered listeners.
     */
    private void download(MainActivity main, FakeAppUpdateManager updates) {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        updates.getAppUpdateInfo().addOnSuccessListener(new AppUpdateResultListener(main));
        idle(100);
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        idle(100);
    }

    /**
     * A successful task logs its token under the tag "FCMToken-->". A failed task logs its
     * exception under "ContentValues", so the test looks for the first log entry on that tag that
     * carries a throwable.
     */
    @Test
    public void tokenCallbackLogsTokenOrFailure() {
        FcmTokenCallback callback = new FcmTokenCallback();
        callback.onComplete(Tasks.forResult("token-1"));
        callback.onComplete(Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE")));
        assertEquals("token-1", ShadowLog.getLogsForTag("FCMToken-->").get(0).msg);
        assertEquals("MISSING_INSTANCEID_SERVICE", ShadowLog.getLogsForTag("ContentValues").stream()
                .filter(log -> log.throwable != null).findFirst().get().throwable.getMessage());
    }
}
