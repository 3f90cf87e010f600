/*
 * On click, asks MainActivity's update manager to complete a downloaded update; nothing happens
 * while the manager is null.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.jalbevan.englishnewslive.activity.MainActivity;

public final class UpdateCheckClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UpdateCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        AppUpdateManager updateManager = this.activity.appUpdateManager;
        if (updateManager != null) {
            updateManager.completeUpdate();
        }
    }
}
