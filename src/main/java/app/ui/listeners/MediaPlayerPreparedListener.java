/*
 * Hides the media player screen's loading view once the player reports its source is prepared.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.jalbevan.englishnewslive.activity.MediaPlayerActivity;

public final class MediaPlayerPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    public final MediaPlayerActivity activity;

    public MediaPlayerPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        activity.loadingView.setVisibility(View.GONE);
    }
}
