/*
 * Forwards install state updates from the update manager to MainActivity: a finished download goes
 * to onUpdateDownloaded, a finished install removes the stored listener, and every other status is
 * ignored.
 */
package app.ui.listeners;

import com.jalbevan.englishnewslive.activity.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateUpdateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallStateUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // DOWNLOADED hands off to onUpdateDownloaded. INSTALLED unregisters installStateListener,
        // and only when the manager is non-null.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            activity.onUpdateDownloaded();
        } else if (installState.installStatus() == InstallStatus.INSTALLED && activity.appUpdateManager != null) {
            // Removes whatever instance the activity keeps in installStateListener, so later state
            // changes stop reaching it.
            activity.appUpdateManager.unregisterListener(activity.installStateListener);
        }

    }
}
