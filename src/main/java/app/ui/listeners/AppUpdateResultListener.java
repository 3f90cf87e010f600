package app.ui.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.jalbevan.englishnewslive.activity.MainActivity;

public final class AppUpdateResultListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public AppUpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // This branch needs an available update that may be installed flexibly.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                // Returns even when starting the flow throws, so the DOWNLOADED check runs only when
                // this branch did not apply.
                return;
            }
        }
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.onUpdateDownloaded();
        }
    }
}
