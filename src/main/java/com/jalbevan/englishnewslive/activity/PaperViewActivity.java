/*
 * Shows a web page from the P_LINK extra in a JavaScript-enabled WebView, with a progress bar
 * tracking each page load and a source line naming the link. When the ADS_FLAG_PAPER preference is
 * "1", a banner is loaded. In that case, unless the screen came from a notification (NOTIFY_FLAG
 * "1"), a task is also posted to the main thread three seconds later, and onDestroy cancels it if
 * it has not yet run. Back steps through the WebView's history before leaving.
 */
package com.jalbevan.englishnewslive.activity;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbevan.englishnewslive.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.listeners.ThreadTaskRunnable;
import app.ui.listeners.WebViewHelper;

public class PaperViewActivity extends AppCompatActivity {

    public WebView webView;
    public LinearProgressIndicator progressIndicator;
    /**
     * onCreate overwrites both defaults with the extras; notifyFlag must end up non-null because
     * onCreate and onBackPressed call equals on it.
     */
    public String pageLink = "", notifyFlag = "0";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_view);

        webView = findViewById(R.id.webview);
        progressIndicator = findViewById(R.id.progress_horizontal);
        TextView tvContent = findViewById(R.id.tvContent);

        Bundle bundle = getIntent().getExtras();
        pageLink = bundle.getString("P_LINK");
        notifyFlag = bundle.getString("NOTIFY_FLAG");
        tvContent.setText(getString(R.string.source) + " " + pageLink);

        // The helper gets the settings only on API 21 and later, where WebSettings has
        // mixed-content modes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings ws = webView.getSettings();
            WebViewHelper.allowMixedContent(ws);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setClickable(true);
        // Setting a WebViewClient keeps followed links inside this WebView and drives the progress
        // bar.
        webView.setWebViewClient(new PaperWebViewClient());
        webView.loadUrl(pageLink);

        SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String adsFlagPaper = sp.getString("ADS_FLAG_PAPER", "0");

        if (!notifyFlag.equals("1")) {

            AdRequest.Builder builderInter = new AdRequest.Builder();
            final AdRequest request2 = builderInter.build();

            if (adsFlagPaper.equals("1")) {
                // The task gets this activity, 0 and its own ad request, and runs on the main
                // looper after 3000 ms.
                mHandler.postDelayed(new ThreadTaskRunnable(this, 0, request2), 3000);
            }
        }

        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        if (adsFlagPaper.equals("1")) {
            adView.loadAd(request);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "Google onAdLoaded");
                // Once a banner has loaded, the WebView gets a 150-pixel bottom margin; this
                // happens only if its layout params support margins, and requestLayout makes the
                // change take effect.
                if (webView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                    p.setMargins(0, 0, 0, 150);
                    webView.requestLayout();
                }
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "Google onAdClosed");
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "Google onAdOpened");
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops the interstitial request if the screen closes before it runs.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // A page opened from a notification (NOTIFY_FLAG "1") starts MainActivity and finishes
            // itself instead of using the default back handling.
            if (notifyFlag.equals("1")) {
                Intent nextActivity = new Intent(this, MainActivity.class);
                startActivity(nextActivity);
                finish();
            } else {
                super.onBackPressed();
            }
        }

    }

    /**
     * Inner and non-static, so it can reach the activity's progressIndicator.
     */
    public final class PaperWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressIndicator.setVisibility(View.GONE);
        }
    }
}
