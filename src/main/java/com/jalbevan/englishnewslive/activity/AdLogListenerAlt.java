/*
 * Logs the same three banner events as AdLogListener, with identical messages;
 * NewsPlayActivity.onConfigurationChanged attaches this one, so the log output cannot tell the two
 * apart.
 */
package com.jalbevan.englishnewslive.activity;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class AdLogListenerAlt extends AdListener {
    @Override
    public void onAdClosed() {
        Log.e(TAG, "Google onAdClosed");
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "Google onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Log.e(TAG, "Google onAdOpened");
    }
}
