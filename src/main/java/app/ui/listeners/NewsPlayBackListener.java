/*
 * Back action for the news play screen: a click finishes the activity passed to the constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.jalbevan.englishnewslive.activity.NewsPlayActivity;

public final class NewsPlayBackListener implements View.OnClickListener {

    public final NewsPlayActivity activity;

    public NewsPlayBackListener(NewsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
