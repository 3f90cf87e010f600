package app.ui.listeners;

import com.jalbevan.englishnewslive.activity.MainActivity;
import com.google.android.play.core.install.InstallState;

public final class InstallStateUpdateListener implements i8.a_2 {

    public final MainActivity activity;

    public InstallStateUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object state) {
        MainActivity activity = this.activity;
        int flag = MainActivity.DEFAULT_FLAG;

        InstallState installState = (InstallState) state;
        // Status 11 hands off to onUpdateDownloaded. Status 4 passes installStateListener to d,
        // and only when the manager is non-null.
        if (installState.c() == 11) {
            activity.onUpdateDownloaded();
        } else if (installState.c() == 4 && activity.appUpdateManager != null) {
            b8.b_2 updateManager = activity.appUpdateManager;
            updateManager.d(activity.installStateListener);
        }

    }
}
