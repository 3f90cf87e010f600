package app.ui.listeners;

import android.util.Log;

import com.jalbevan.englishnewslive.activity.PaperViewActivity;

public final class PaperViewAdListener extends a5.b_2 {

    public final PaperViewActivity activity;

    public PaperViewAdListener(PaperViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void j(Object ad) {
        a5.a_2 interstitialAd = (a5.a_2) ad;
        // On a successful load the ad is handed the activity, and the page is not loaded on this
        // path.
        interstitialAd.e(this.activity);
        Log.i("ContentValues", "onAdLoaded");
    }

    @Override
    public final void i(r4.i_2 loadAdError) {
        // On failure the page loads directly, so the content still appears without the ad.
        Log.i("ContentValues", loadAdError.b);
        android.webkit.WebView webView = this.activity.webView;
        webView.loadUrl(this.activity.pageLink);

    }
}
