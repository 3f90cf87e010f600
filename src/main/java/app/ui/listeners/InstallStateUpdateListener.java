package app.ui.listeners;

import com.jalbevan.englishnewslive.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateUpdateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity activity = this.activity;
        int flag = MainActivity.DEFAULT_FLAG;

        InstallState installState = state;
        // Status 11 hands off to onUpdateDownloaded. Status 4 unregisters installStateListener,
        // and only when the manager is non-null.
        if (installState.installStatus() == 11) {
            activity.onUpdateDownloaded();
        } else if (installState.installStatus() == 4 && activity.appUpdateManager != null) {
            AppUpdateManager updateManager = activity.appUpdateManager;
            updateManager.unregisterListener(activity.installStateListener);
        }

    }
}
