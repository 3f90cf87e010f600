/*
 * Flips the news play screen's orientation on click, reaching the activity through the outer
 * callback it holds.
 */
package app.ui.listeners;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.jalbevan.englishnewslive.activity.NewsPlayActivity;

public final class NewsPlayOuterOrientationListener implements View.OnClickListener {

    public final NewsPlayActivity.OuterCallback callback;

    public NewsPlayOuterOrientationListener(NewsPlayActivity.OuterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Toggles between portrait and landscape
        boolean isLandscape = callback.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The live configuration decides: portrait or any other non-landscape value requests
        // landscape, and landscape requests portrait.
        if (isLandscape) {
            callback.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // The requested orientation stays fixed until another click or request changes it.
            callback.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

}
