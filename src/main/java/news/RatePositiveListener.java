/*
 * Handles the rate button: it tries to open this app's store page, then stores DISABLED as true in
 * APP_RATER whether or not the page opened, and finally dismisses the dialog.
 */
package news;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RatePositiveListener implements DialogInterface.OnClickListener{

    public final RateDialogFragment dialog;

    public RatePositiveListener(RateDialogFragment dialog){

        this.dialog = dialog;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        try {
            // The URI is the market-scheme prefix plus this app's package name, so for package a.b
            // it ends in id=a.b. If no installed app handles that scheme, startActivity throws
            // ActivityNotFoundException.
            this.dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    new StringBuilder().append("market://details?id=")
                            .append(this.dialog.getActivity().getPackageName())
                            .toString())));
        } catch (ActivityNotFoundException e) {
            // No app handles store links; the flag below is stored all the same.
        }
        SharedPreferences.Editor editor =
                this.dialog.getActivity().getSharedPreferences("APP_RATER", RateDialogFragment.NO_FLAG).edit();
        editor.putBoolean("DISABLED", true);
        // commit() writes synchronously, so the flag is saved before dismiss runs.
        editor.commit();
        this.dialog.dismiss();
    }
}
