/*
 * Flips the news play screen's orientation on click, reaching the activity through the inner
 * callback it holds.
 */
package app.ui.listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.jalbevan.englishnewslive.activity.NewsPlayActivity;

public final class NewsPlayInnerOrientationListener implements View.OnClickListener {

    public final NewsPlayActivity.InnerCallback callback;

    public NewsPlayInnerOrientationListener(NewsPlayActivity.InnerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Toggles between portrait and landscape
        boolean isLandscape = callback.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The current configuration is read, not the requested value; anything but landscape, such
        // as portrait, requests landscape, and landscape requests portrait.
        if (isLandscape) {
            // A fixed requested orientation stays in force until another request changes it.
            callback.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            callback.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }
}
