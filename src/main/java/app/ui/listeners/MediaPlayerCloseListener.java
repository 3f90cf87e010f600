package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.jalbevan.englishnewslive.activity.MediaPlayerActivity;

public final class MediaPlayerCloseListener implements View.OnClickListener {

    public final MediaPlayerActivity activity;

    public MediaPlayerCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        int flag = MediaPlayerActivity.DEFAULT_FLAG;
        // Only finishes the activity; this listener does not stop the player itself.
        activity.finish();
    }
}
