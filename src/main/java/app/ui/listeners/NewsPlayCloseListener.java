/*
 * Close action for the news play screen: a click finishes the activity it holds, the same as the
 * back listener.
 */
package app.ui.listeners;

import android.view.View;

import com.jalbevan.englishnewslive.activity.NewsPlayActivity;

public final class NewsPlayCloseListener implements View.OnClickListener {

    public final NewsPlayActivity activity;

    public NewsPlayCloseListener(NewsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
