/*
 * Shows the splash layout, then after 2000 milliseconds on the main looper runs
 * SplashNavigationTask with this activity and the launch extras, which may be null.
 */
package com.jalbevan.englishnewslive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevan.englishnewslive.R;

import app.ui.listeners.SplashNavigationTask;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper())
                .postDelayed(new SplashNavigationTask(this, getIntent().getExtras()), 2000);
    }
}
