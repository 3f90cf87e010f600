package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.jalbevan.englishnewslive.activity.NewsPlayActivity;

public final class NewsPlayBackListener implements View.OnClickListener {

    public final NewsPlayActivity activity;

    public NewsPlayBackListener(NewsPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        int flag = NewsPlayActivity.DEFAULT_FLAG;
        // Same effect as the close listener: finishing returns to the previous screen.
        activity.finish();
    }
}
