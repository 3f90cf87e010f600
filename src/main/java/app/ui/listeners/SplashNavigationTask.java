/*
 * Runs after the splash screen to choose the next screen from the launch extras, start it and
 * close the splash.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.jalbevan.englishnewslive.activity.MainActivity;
import com.jalbevan.englishnewslive.activity.PaperViewActivity;
import com.jalbevan.englishnewslive.activity.SplashActivity;

public final class SplashNavigationTask implements Runnable {

    public final SplashActivity activity;
    public final Bundle extras;

    public SplashNavigationTask(SplashActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Intent intent;
        // Extras with a "link" string open PaperViewActivity with that link as P_LINK and
        // NOTIFY_FLAG "1"; null extras, or extras without "link", open MainActivity.
        if (extras == null) {
            intent = new Intent(activity, MainActivity.class);
        } else if (extras.getString("link") != null) {
            intent = new Intent(activity, PaperViewActivity.class);
            intent.putExtra("P_LINK", extras.getString("link"));
            intent.putExtra("NOTIFY_FLAG", "1");
        } else {
            intent = new Intent(activity, MainActivity.class);
        }

        activity.startActivity(intent);
        // Finishing after the start removes the splash from the back stack, so Back does not
        // return to it.
        activity.finish();
    }
}
