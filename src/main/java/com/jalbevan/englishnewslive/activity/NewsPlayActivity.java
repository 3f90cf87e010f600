/*
 * Plays one YouTube channel stream whose video id and display name arrive as the V_ID and V_NAME
 * intent extras. onCreate and onConfigurationChanged run the same setup: inflate the layout, title
 * the screen, check for a network, wire fullscreen handling, start the player only when a network
 * exists, and load a banner when the ADS_FLAG preference is "1". The two differ only in the
 * back-button, player-ready, orientation and ad listener classes they attach. The player view and
 * the player handle are kept in fields, and onDestroy releases the view.
 */
package com.jalbevan.englishnewslive.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jalbevan.englishnewslive.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.ui.listeners.NewsPlayBackListener;
import app.ui.listeners.NewsPlayCloseListener;
import app.ui.listeners.NewsPlayInnerOrientationListener;
import app.ui.listeners.NewsPlayOuterOrientationListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NewsPlayActivity extends AppCompatActivity {

    /**
     * Holds the library's fullscreen view while fullscreen is on; it is hidden and emptied
     * otherwise.
     */
    public FrameLayout fullScreenContainer;

    /**
     * 1 when an active network was found at the last setup, 0 otherwise; it decides whether the
     * player is initialized.
     */
    public int connectionState;

    public YouTubePlayerView youtubePlayerView;
    /**
     * Set only in the player-ready callback, so it stays null when no network was found or until
     * the player is ready.
     */
    public YouTubePlayer youTubePlayer;

    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise the activity is recreated and onCreate runs. Here the whole screen is rebuilt from
     * a fresh inflation of the layout, so every view reference below is replaced.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        setContentView(R.layout.activity_news_play);

        ImageView imgBack = findViewById(R.id.ivBack);
        TextView tvChannelName = findViewById(R.id.tvChannelName);
        fullScreenContainer = findViewById(R.id.full_screen_view_container);
        youtubePlayerView = findViewById(R.id.youtube_player_view);

        // Shows the player's own controls but not its built-in fullscreen button; fullscreen is
        // entered through the layout's enter_fullscreen_button instead.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(0)
                .build();

        // Turns off the view's own initialization so that the explicit initialize call below, with
        // these options, is what starts the player.
        youtubePlayerView.setEnableAutomaticInitialization(false);
        imgBack.setOnClickListener(new NewsPlayBackListener(this));
        // Both extras must be present: video_name is dereferenced directly in the title check.
        Bundle bundle = getIntent().getExtras();
        String video_id = bundle.getString("V_ID");
        String video_name = bundle.getString("V_NAME");

        // Names in this list are shown as they are; any other gets " News" appended, so "BBC"
        // becomes "BBC News" while "Zee News" stays "Zee News".
        tvChannelName.setText((video_name.equals("24 News") ||
                video_name.equals("News 18") ||
                video_name.equals("Zee News") ||
                video_name.equals("Raj News") ||
                video_name.equals("Vismaya News") ||
                video_name.equals("Real News") ||
                video_name.equals("Goodness News")) ? video_name : video_name + " News");

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, giving 0; any active
        // network gives 1.
        connectionState = cm.getActiveNetworkInfo() == null ? 0 : 1;

        // Swaps the inline player for the fullscreen view the library supplies, and back again;
        // removeAllViews on exit leaves the container empty for the next entry.
        youtubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View fullscreenView,
                                          @NonNull Function0<Unit> exitFullscreen) {
                youtubePlayerView.setVisibility(View.GONE);
                fullScreenContainer.setVisibility(View.VISIBLE);
                fullScreenContainer.addView(fullscreenView);
            }

            @Override
            public void onExitFullscreen() {
                youtubePlayerView.setVisibility(View.VISIBLE);
                fullScreenContainer.setVisibility(View.GONE);
                fullScreenContainer.removeAllViews();
            }
        });

        // Without a network the player is never initialized or tied to the lifecycle, and only a
        // toast is shown.
        if (connectionState == 1) {
            youtubePlayerView.initialize(new OuterCallback(this) {
                @Override
                public void onReady(@NonNull YouTubePlayer player) {
                    youTubePlayer = player;
                    youTubePlayer.cueVideo(video_id, 0);
                    findViewById(R.id.enter_fullscreen_button)
                            .setOnClickListener(new NewsPlayOuterOrientationListener(this));
                }
            }, options);

            // Lets the player view follow the activity's lifecycle events.
            getLifecycle().addObserver(youtubePlayerView);
        } else {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
        }

        // The banner is requested only when the stored ADS_FLAG equals "1", with "0" as the
        // default; the listener is attached either way.
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String adsFlag = sp.getString("ADS_FLAG", "0");
        if (adsFlag.equals("1")) {
            adView.loadAd(request);
        }
        adView.setAdListener(new AdLogListenerAlt());

    }

    /**
     * Same setup as onConfigurationChanged, but the back image uses NewsPlayCloseListener and the
     * player uses InnerCallback and AdLogListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_play);

        ImageView imgBack = findViewById(R.id.ivBack);
        TextView tvChannelName = findViewById(R.id.tvChannelName);
        fullScreenContainer = findViewById(R.id.full_screen_view_container);
        youtubePlayerView = findViewById(R.id.youtube_player_view);

        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(0)
                .build();

        youtubePlayerView.setEnableAutomaticInitialization(false);
        imgBack.setOnClickListener(new NewsPlayCloseListener(this));
        Bundle bundle = getIntent().getExtras();
        String video_id = bundle.getString("V_ID");
        String video_name = bundle.getString("V_NAME");

        tvChannelName.setText((video_name.equals("24 News") ||
                video_name.equals("News 18") ||
                video_name.equals("Zee News") ||
                video_name.equals("Raj News") ||
                video_name.equals("Vismaya News") ||
                video_name.equals("Real News") ||
                video_name.equals("Goodness News")) ? video_name : video_name + " News");

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectionState = cm.getActiveNetworkInfo() == null ? 0 : 1;

        youtubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> exitFullscreen) {
                youtubePlayerView.setVisibility(View.GONE);
                fullScreenContainer.setVisibility(View.VISIBLE);
                fullScreenContainer.addView(fullscreenView);
            }

            @Override
            public void onExitFullscreen() {
                youtubePlayerView.setVisibility(View.VISIBLE);
                fullScreenContainer.setVisibility(View.GONE);
                fullScreenContainer.removeAllViews();
            }
        });

        if (connectionState == 1) {
            youtubePlayerView.initialize(new InnerCallback(this) {
                @Override
                public void onReady(@NonNull YouTubePlayer player) {
                    youTubePlayer = player;
                    youTubePlayer.cueVideo(video_id, 0);
                    findViewById(R.id.enter_fullscreen_button)
                            .setOnClickListener(new NewsPlayInnerOrientationListener(this));
                }
            }, options);

            getLifecycle().addObserver(youtubePlayerView);
        } else {
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
        }

        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String adsFlag = sp.getString("ADS_FLAG", "0");
        if (adsFlag.equals("1")) {
            adView.loadAd(request);
        }
        adView.setAdListener(new AdLogListener());

    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling and then finishes the activity explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player view found during setup; onCreate looks it up before the extras are
        // read.
        youtubePlayerView.release();
    }

    /** The player-ready listener of onCreate. */
    public static class InnerCallback extends AbstractYouTubePlayerListener {
        /**
         * Kept so that listeners built inside onReady, where "this" is the callback, can reach the
         * activity.
         */
        public final NewsPlayActivity activity;

        public InnerCallback(NewsPlayActivity activity) {
            this.activity = activity;
        }
    }

    /** The player-ready listener of onConfigurationChanged. */
    public static class OuterCallback extends AbstractYouTubePlayerListener {
        /**
         * Same role as InnerCallback's field, for the player started from onConfigurationChanged.
         */
        public final NewsPlayActivity activity;

        public OuterCallback(NewsPlayActivity activity) {
            this.activity = activity;
        }
    }
}
