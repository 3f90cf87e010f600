/*
 * Robolectric end-to-end checks of the screens, each after Support.firebase. They cover the paper
 * grid, the paper page with its progress bar and delayed interstitial request, the video and
 * stream players, the contact screen and the push message service. Helpers read a TextView's text,
 * find the first WebView in a view tree, count interstitial load logs and remove the active
 * network.
 */
package com.jalbevan.englishnewslive.activity;

import static com.jalbevan.englishnewslive.activity.Support.idle;
import static com.jalbevan.englishnewslive.activity.Support.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.messaging.RemoteMessage;
import com.jalbevan.englishnewslive.R;
import com.jalbevan.englishnewslive.notification.MyFirebaseMessagingService;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.PaperViewAdListener;
import news.PaperListFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void host() {
        Support.firebase();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search: it returns the view itself if it is a WebView, otherwise the first
     * WebView among its children in order, otherwise null. A view that is not a ViewGroup ends the
     * loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long interstitialsAsked() {
        // Counts onAdLoaded messages under the ContentValues tag; nothing clears the log here, so
        // the count keeps rising within a test.
        return ShadowLog.getLogsForTag("ContentValues").stream().filter(log -> log.msg.equals("onAdLoaded")).count();
    }

    private static void noNetwork() {
        // A null active network info makes the app see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void paperGridListsSixteenPapersInTwoColumnsAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        RecyclerView grid = main.findViewById(R.id.rvPaper);
        // The first of the sixteen papers opens with NOTIFY_FLAG 0, while a push notification
        // opens the page with 1.
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = next(main, PaperViewActivity.class);
        assertEquals("https://timesofindia.indiatimes.com/", page.getStringExtra("P_LINK"));
        assertEquals("Times Of India", page.getStringExtra("P_NAME"));
        assertEquals("0", page.getStringExtra("NOTIFY_FLAG"));

        // Without a network the paper fragment never sets an adapter.
        noNetwork();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaperListFragment papers = new PaperListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, papers).commitNow();
        assertNull(papers.recyclerView.getAdapter());
    }

    @Test
    public void paperPageLoadsShowsProgressAndAsksForAnInterstitialAfterThreeSeconds() {
        // ADS_FLAG_PAPER set to 1 in MyPref is what lets the page ask for an interstitial.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putString("ADS_FLAG_PAPER", "1").commit();
        PaperViewActivity page = Robolectric.buildActivity(PaperViewActivity.class, new Intent()
                .putExtra("P_LINK", "https://p.example/").putExtra("NOTIFY_FLAG", "0")).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://p.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals("Source: https://p.example/", text(page, R.id.tvContent));
        // The page's own WebViewClient is driven by hand: onPageStarted shows the progress
        // indicator and onPageFinished hides it.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "https://p.example/", null);
        assertEquals(View.VISIBLE, page.progressIndicator.getVisibility());
        client.onPageFinished(web, "https://p.example/");
        assertEquals(View.GONE, page.progressIndicator.getVisibility());

        // The request waits about three seconds: none has been made after 2900 ms, and exactly one
        // after 3100 ms.
        idle(2900);
        assertEquals(0, interstitialsAsked());
        idle(200);
        assertEquals(1, interstitialsAsked());

        // Loading about:blank moves the last URL away, so the check below shows that a failed ad
        // load reloads P_LINK.
        web.loadUrl("about:blank");
        new PaperViewAdListener(page).onAdFailedToLoad(new LoadAdError("No fill"));
        assertEquals("https://p.example/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void paperPageFromANotificationAsksForNoAdAndGoesBackToMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putString("ADS_FLAG_PAPER", "1").commit();
        PaperViewActivity page = Robolectric.buildActivity(PaperViewActivity.class, new Intent()
                .putExtra("P_LINK", "https://p.example/").putExtra("NOTIFY_FLAG", "1")).setup().get();
        // Even with ADS_FLAG_PAPER set and 4000 ms elapsed, a page opened with NOTIFY_FLAG 1 asks
        // for no interstitial, and back starts MainActivity and finishes the page.
        idle(4000);
        assertEquals(0, interstitialsAsked());
        page.onBackPressed();
        next(page, MainActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoTitlesCuesWhenReadyTogglesOrientationAndRebuildsOnRotation() {
        Intent intent = new Intent().putExtra("V_ID", "abc123").putExtra("V_NAME", "NDTV");
        ActivityController<NewsPlayActivity> controller = Robolectric.buildActivity(NewsPlayActivity.class, intent).setup();
        NewsPlayActivity play = controller.get();
        // A V_NAME of NDTV gains a trailing News, while the later name News 18, which already
        // contains News, is shown unchanged.
        assertEquals("NDTV News", text(play, R.id.tvChannelName));
        // play is reused after configurationChange, so the same activity instance is expected to
        // remain. Each turn repeats the network and readiness steps against the player view found
        // again.
        for (int turn = 0; turn < 2; turn++) {
            // The host's part: the network shows up and the player page reports itself ready.
            ConnectivityManager connectivity = play.getSystemService(ConnectivityManager.class);
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(connectivity.getActiveNetwork());
            }
            idle(100);
            WebView player = webView(play.youtubePlayerView);
            // The player's JavaScript bridge is called directly: API ready, then player ready,
            // with idle between so posted work runs. The page URL loaded afterwards must contain
            // the V_ID.
            YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
            bridge.sendYouTubeIFrameAPIReady();
            idle(100);
            bridge.sendReady();
            idle(100);
            assertTrue(shadowOf(player).getLastLoadedUrl().contains("abc123"));
            play.findViewById(R.id.enter_fullscreen_button).performClick();
            // On the first turn the starting configuration is in effect and the button asks for
            // landscape; after the rotation to landscape it asks for portrait.
            assertEquals(turn == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    play.getRequestedOrientation());
            Configuration landscape = new Configuration(play.getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            controller.configurationChange(landscape);
        }
        play.findViewById(R.id.ivBack).performClick();
        assertTrue(play.isFinishing());

        // Without a network the title is still set, and a toast asks the user to check the
        // connection.
        noNetwork();
        play = Robolectric.buildActivity(NewsPlayActivity.class, new Intent().putExtra("V_ID", "x").putExtra("V_NAME", "News 18")).setup().get();
        assertEquals("News 18", text(play, R.id.tvChannelName));
        assertEquals("Please check your connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streamHidesLoadingWhenPreparedAndCloses() {
        MediaPlayerActivity stream = Robolectric.buildActivity(MediaPlayerActivity.class,
                new Intent().putExtra("V_ID", "http://127.0.0.1:9000/live.m3u8")).setup().get();
        VideoView video = stream.findViewById(R.id.videoView);
        // The loading view starts visible and hides when the prepared listener fires; passing a
        // null MediaPlayer shows the listener does not need it.
        assertEquals(View.VISIBLE, stream.loadingView.getVisibility());
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, stream.loadingView.getVisibility());
        stream.findViewById(R.id.ivClose).performClick();
        assertTrue(stream.isFinishing());
    }

    @Test
    public void contactDialsMailsAndGoesBack() {
        ContactusActivity contact = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        // Each click is read back as the next started activity: first a dial intent with an
        // encoded tel URI, then a chooser wrapping a mailto intent.
        contact.findViewById(R.id.tvCall).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:%2B910000000000", dial.getDataString());
        contact.findViewById(R.id.tvEmail).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:info@newsdesk.example", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        contact.findViewById(R.id.ivBack).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void pushMessageNotifiesAndOpensItsLinkOrMain() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Bundle message = new Bundle();
        // The gcm.n keys build the notification part of the RemoteMessage, while link travels as a
        // data entry.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Headline");
        message.putString("gcm.n.body", "Body");
        message.putString("link", "https://n.example/");
        service.onMessageReceived(new RemoteMessage(message));
        // The newest notification is at index 0; its tap intent opens PaperViewActivity with the
        // link as P_LINK and NOTIFY_FLAG 1.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("notification_channel", posted.getChannelId());
        assertEquals("Headline", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(PaperViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://n.example/", tap.getStringExtra("P_LINK"));
        assertEquals("1", tap.getStringExtra("NOTIFY_FLAG"));
        message.putString("link", "https://m.example/");
        // A second message with a new link must change what the tap opens, so the intent has to
        // carry the newer link and not the first one.
        service.onMessageReceived(new RemoteMessage(message));
        tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("https://m.example/", tap.getStringExtra("P_LINK"));

        message.remove("link");
        // With no link the tap opens MainActivity instead.
        service.onMessageReceived(new RemoteMessage(message));
        tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
