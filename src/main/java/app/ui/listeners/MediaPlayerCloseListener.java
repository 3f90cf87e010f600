/*
 * Closes the media player screen on click by finishing the activity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.jalbevan.englishnewslive.activity.MediaPlayerActivity;

public final class MediaPlayerCloseListener implements View.OnClickListener {

    public final MediaPlayerActivity activity;

    public MediaPlayerCloseListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
