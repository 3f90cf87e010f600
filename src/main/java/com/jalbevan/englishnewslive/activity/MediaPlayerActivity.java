/*
 * Plays the address given as the V_ID extra in a VideoView. The loading view is a public field so
 * that MediaPlayerPreparedListener can hide it once the stream is prepared. ivClose finishes the
 * screen.
 */
package com.jalbevan.englishnewslive.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevan.englishnewslive.R;

import app.ui.listeners.MediaPlayerCloseListener;
import app.ui.listeners.MediaPlayerPreparedListener;

public class MediaPlayerActivity extends AppCompatActivity {

    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);

        VideoView videoView = findViewById(R.id.videoView);
        loadingView = findViewById(R.id.loadingView);
        findViewById(R.id.ivClose).setOnClickListener(new MediaPlayerCloseListener(this));

        // The loading view shows until the stream is prepared.
        videoView.setOnPreparedListener(new MediaPlayerPreparedListener(this));
        // Uri.parse throws on a null string, so the activity cannot start without the V_ID extra.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("V_ID")));
        videoView.start();
    }
}
