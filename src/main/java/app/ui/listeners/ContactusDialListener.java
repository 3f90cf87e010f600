/*
 * Opens the phone dialer from the contact screen with a fixed number already filled in.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalbevan.englishnewslive.activity.ContactusActivity;

public final class ContactusDialListener implements View.OnClickListener {

    public final ContactusActivity activity;

    public ContactusDialListener(ContactusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_DIAL only prefills the number, and the user still places the call, so no calling
        // permission is involved.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
        activity.startActivity(dialIntent);
    }
}
