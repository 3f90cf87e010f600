package app.ui.listeners;

import android.content.IntentSender;

import com.jalbevan.englishnewslive.activity.MainActivity;

public final class AppUpdateResultListener implements k8.b_2 {

    public final MainActivity activity;

    public AppUpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object result) {
        MainActivity activity = this.activity;
        int flag = MainActivity.DEFAULT_FLAG;

        b8.a_2 appUpdateInfo = (b8.a_2) result;
        boolean isForceUpdate = false;
        // This branch needs a equal to 2 and a non-null value from a(b8.c_2.c()).
        if (appUpdateInfo.a == 2) {
            if ((appUpdateInfo.a(b8.c_2.c()) != null)) {
                isForceUpdate = true;
            }
            if (isForceUpdate) {
                try {
                    activity.appUpdateManager.a(appUpdateInfo, activity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                // Returns even when starting the flow throws, so the b == 11 check runs only when
                // this branch did not apply.
                return;
            }
        }
        if (appUpdateInfo.b == 11) {
            activity.onUpdateDownloaded();
        }
    }
}
