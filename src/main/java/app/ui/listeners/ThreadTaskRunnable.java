/*
 * Runs one of two jobs picked by kind: 0 loads the paper view interstitial ad, and any other value
 * runs a wrapped task after setting this thread's priority and optional strict mode policy.
 */
package app.ui.listeners;

import android.os.StrictMode;

import com.jalbevan.englishnewslive.R;
import com.jalbevan.englishnewslive.activity.PaperViewActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ThreadTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come as first, kind, second; first and second are cast to the types the chosen
     * kind expects, so a mismatch throws ClassCastException in run.
     */
    public ThreadTaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Loads the interstitial ad for the paper view screen
                PaperViewActivity activity = (PaperViewActivity) first;
                AdRequest adRequest = (AdRequest) second;
                String adUnitId = activity.getString(R.string.interstitial_ad_unit_id);
                // The new PaperViewAdListener shows the ad, or falls back to the page link, once
                // loading ends.
                InterstitialAd.load(activity, adUnitId, adRequest, new PaperViewAdListener(activity));
                break;
            default:
                // Runs the task with the configured thread priority and strict mode policy
                u8.a_2 config = (u8.a_2) first;
                Runnable task = (Runnable) second;
                // Priority and policy apply to the thread calling run and remain after the task
                // returns.
                android.os.Process.setThreadPriority(config.c);
                StrictMode.ThreadPolicy policy;
                if ((policy = config.d) != null) {
                    StrictMode.setThreadPolicy(policy);
                }

                task.run();
        }
    }
}
