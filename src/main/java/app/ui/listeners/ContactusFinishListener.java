/*
 * Closes the contact screen when its view is clicked by finishing the activity supplied at
 * construction.
 */
package app.ui.listeners;

import android.view.View;

import com.jalbevan.englishnewslive.activity.ContactusActivity;

public final class ContactusFinishListener implements View.OnClickListener {

    public final ContactusActivity activity;

    public ContactusFinishListener(ContactusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
