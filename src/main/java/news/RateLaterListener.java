/*
 * Handles the remind-later button by only dismissing the dialog fragment; the APP_RATER
 * preferences stay untouched.
 */
package news;

import android.content.DialogInterface;

public final class RateLaterListener implements DialogInterface.OnClickListener{

    public final RateDialogFragment dialog;

    public RateLaterListener(RateDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        this.dialog.dismiss();
    }
}
