package app.ui.listeners;

import com.jalbevan.englishnewslive.activity.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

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
        // DOWNLOADED hands off to onUpdateDownloaded. INSTALLED unregisters installStateListener,
        // and only when the manager is non-null.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            activity.onUpdateDownloaded();
        } else if (installState.installStatus() == InstallStatus.INSTALLED && activity.appUpdateManager != null) {
            AppUpdateManager updateManager = activity.appUpdateManager;
            updateManager.unregisterListener(activity.installStateListener);
        }

    }
}
