package app.ui.listeners;

import android.view.View;

import com.jalbevan.englishnewslive.activity.MainActivity;

public final class UpdateCheckClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UpdateCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        b8.b_2 updateManager = this.activity.appUpdateManager;
        // Clicks before appUpdateManager is assigned do nothing.
        if (updateManager != null) {
            updateManager.b();
        }
    }
}
