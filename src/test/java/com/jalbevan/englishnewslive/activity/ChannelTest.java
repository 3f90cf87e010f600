/*
 * Robolectric tests for the channel list. Each test reads from a local RealtimeDatabaseServer on
 * port 9000, seeded with three channels. They cover the list shown through MainActivity, the
 * screen each link form opens, a failed read, a missing network, and the errors raised when the
 * database URL has a path or cannot be determined.
 */
package com.jalbevan.englishnewslive.activity;

import static com.jalbevan.englishnewslive.activity.Support.idle;
import static com.jalbevan.englishnewslive.activity.Support.next;
import static com.jalbevan.englishnewslive.activity.Support.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jalbevan.englishnewslive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a6.om2;
import news.ChannelFragment;
import rtdb.RealtimeDatabaseServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private RealtimeDatabaseServer database;

    @Before
    public void host() throws Exception {
        Support.firebase();
        database = new RealtimeDatabaseServer(9000);
        // The link form chooses the screen, as the first test checks: a plain link opens
        // NewsPlayActivity, a leading @ opens MediaPlayerActivity, and a leading # opens
        // PaperViewActivity, each with the prefix removed.
        database.setTree("{\"channels\": {"
                + "\"id_Ndtv\": {\"name\": \"NDTV\", \"link\": \"ndtv-id\"},"
                + "\"id_Live\": {\"name\": \"Live\", \"link\": \"@http://127.0.0.1:9000/live.m3u8\"},"
                + "\"id_Page\": {\"name\": \"Page\", \"link\": \"#https://e.example/page\"}}}");
    }

    @After
    public void stop() {
        // Each test starts its own server on the same port, so the previous one is stopped here.
        database.stop();
    }

    /**
     * Hosts a ChannelFragment by itself in a plain FragmentActivity; commitNow creates it at once,
     * so its views exist when this returns.
     */
    private static ChannelFragment alone() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelFragment channels = new ChannelFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channels).commitNow();
        return channels;
    }

    @Test
    public void channelsReadFromTheDatabaseOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        RecyclerView list = read((ChannelFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments().get(0)).channelList;
        idle(100);
        // Three rows, one for each channel seeded in host.
        assertEquals(3, list.getAdapter().getItemCount());
        View ndtv = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("NDTV", ((TextView) ndtv.findViewById(R.id.tvChannelName)).getText().toString());
        // Only the plain-link channel's row is expected to show an image; the row for the @ stream
        // has none.
        assertNotNull(((ImageView) ndtv.findViewById(R.id.ivNewsImg)).getDrawable());
        assertNull(((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivNewsImg)).getDrawable());

        ndtv.performClick();
        // A plain link is passed unchanged as V_ID, along with the channel name as V_NAME.
        Intent video = next(main, NewsPlayActivity.class);
        assertEquals("ndtv-id", video.getStringExtra("V_ID"));
        assertEquals("NDTV", video.getStringExtra("V_NAME"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The leading @ is dropped and the remaining address is passed as V_ID.
        assertEquals("http://127.0.0.1:9000/live.m3u8", next(main, MediaPlayerActivity.class).getStringExtra("V_ID"));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = next(main, PaperViewActivity.class);
        assertEquals("https://e.example/page", page.getStringExtra("P_LINK"));
        assertEquals("Page", page.getStringExtra("V_NAME"));
    }

    @Test
    public void aFailedReadOnlyHidesTheBarAndNoNetworkReadsNothing() throws Exception {
        // An empty tree has no channels node, so the read fails: the progress bar is hidden and no
        // adapter is ever set.
        database.setTree("{}");
        ChannelFragment channels = read(alone());
        assertEquals(View.GONE, channels.progressBar.getVisibility());
        assertNull(channels.channelList.getAdapter());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network the fragment reads nothing; the sleep and idle give any
        // background read time to land before the checks.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        channels = alone();
        Thread.sleep(200);
        idle(200);
        assertTrue(channels.channels.isEmpty());
        assertNull(channels.channelList.getAdapter());
    }

    @Test
    public void setupRefusesADatabaseUrlWithAPathOrNoUrlAndNoProject() {
        // Each case replaces the default app to set its own database URL. Both failures surface as
        // om2 when the fragment is created inside alone.
        FirebaseApp.getInstance().delete();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setDatabaseUrl("https://x.firebaseio.com/channels").build());
        assertTrue(assertThrows(om2.class, ChannelTest::alone).getMessage().endsWith("includes a path: /channels"));

        FirebaseApp.getInstance().delete();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").build());
        assertTrue(assertThrows(om2.class, ChannelTest::alone).getMessage().contains("Can't determine Firebase Database URL"));
    }
}
