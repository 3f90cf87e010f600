/*
 * Handles the interstitial load result for the paper view screen: a loaded ad is shown over that
 * activity at once, and a failed load logs the error and opens the stored page link in its web
 * view.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalbevan.englishnewslive.activity.PaperViewActivity;

public final class PaperViewAdListener extends InterstitialAdLoadCallback {

    public final PaperViewActivity activity;

    public PaperViewAdListener(PaperViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(this.activity);
        Log.i("ContentValues", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ContentValues", loadAdError.getMessage());
        // Only the failure path loads pageLink here.
        this.activity.webView.loadUrl(this.activity.pageLink);

    }
}
