/*
 * Handles the never button: it writes DISABLED as true into the APP_RATER preferences, then
 * dismisses the dialog fragment.
 */
package news;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class RateNeverListener implements DialogInterface.OnClickListener{

    public final RateDialogFragment dialog;

    public RateNeverListener(RateDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        SharedPreferences.Editor editor =
                this.dialog.getActivity().getSharedPreferences("APP_RATER", RateDialogFragment.NO_FLAG).edit();
        editor.putBoolean("DISABLED", true);
        // commit() writes synchronously, so the flag is stored before the dialog closes.
        editor.commit();
        this.dialog.dismiss();
    }
}
