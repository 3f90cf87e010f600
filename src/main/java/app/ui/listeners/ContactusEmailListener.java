/*
 * Starts an email draft from the contact screen with a fixed recipient, subject and opening line,
 * and lets the user pick the mail app.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalbevan.englishnewslive.activity.ContactusActivity;

public final class ContactusEmailListener implements View.OnClickListener {

    public final ContactusActivity activity;

    public ContactusEmailListener(ContactusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A mailto URI with ACTION_SENDTO limits the handlers to apps that send to an address.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@newsdesk.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "English News App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi Newsdesk, \n");
        // The chooser asks each time rather than using a default handler.
        activity.startActivity(Intent.createChooser(emailIntent, "Chooser Title"));
    }
}
