/*
 * Runs the app's normal start-up inside Robolectric and prints what the main screen ends up
 * showing. It first sets up Firebase, then starts a local realtime database server on port 9000
 * and loads it with the tree from stubs/channels.json. It launches SplashActivity and hands the
 * intent the splash started to MainActivity. It waits for the channel read to finish, then prints
 * the two tab titles, every channel and every paper. The server is stopped whatever happens.
 */
package com.jalbevan.englishnewslive.activity;

import static com.jalbevan.englishnewslive.activity.Support.idle;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.tabs.TabLayout;
import com.jalbevan.englishnewslive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import news.ChannelFragment;
import news.HomeFragment;
import news.PaperListFragment;
import rtdb.RealtimeDatabaseServer;

/**
 * The start (README): Robolectric as the Android host, with the channel database stand-in serving
 * stubs/channels.json. Launches SplashActivity, then what it starts, and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Support.firebase();
        // Port 9000 must match the database address the app is configured with, or the channel
        // read never reaches this server.
        RealtimeDatabaseServer database = new RealtimeDatabaseServer(9000);
        try {
            // The path is relative to the working directory, so the test must run from the project
            // root.
            database.setTree(new String(Files.readAllBytes(Paths.get("stubs/channels.json")), "UTF-8"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the main looper's clock by 2 s so the splash's delayed start of the next
            // activity runs.
            idle(2000);
            // Building MainActivity from the splash's own intent keeps any extras the splash put
            // on it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            // Support.read polls until the progress bar hides, at most 250 rounds of 20 ms, about
            // 5 s; after that it returns the fragment as it is.
            ChannelFragment channels = Support.read((ChannelFragment) home.getChildFragmentManager().getFragments().get(0));
            TabLayout tabs = main.findViewById(R.id.tabs);
            System.out.println("Tabs: " + tabs.getTabAt(0).getText() + " | " + tabs.getTabAt(1).getText());
            for (ChannelFragment.ChannelItem channel : channels.channels) {
                System.out.println("Channel: " + channel.name + " -> " + channel.link);
            }
            // The second child fragment of the home pager is the paper list.
            for (PaperListFragment.Paper paper : ((PaperListFragment) home.getChildFragmentManager().getFragments().get(1)).papers) {
                System.out.println("Paper: " + paper.title + " -> " + paper.link);
            }
        } finally {
            // In finally so the port is freed even when a step above throws.
            database.stop();
        }
    }
}
