/*
 * Builds the rating prompt as an AlertDialog with positive, neutral and negative buttons, each
 * with its own listener holding this fragment. Positive opens the store page and stores a DISABLED
 * flag, neutral only dismisses, and negative stores the flag and dismisses. NO_FLAG is what the
 * listeners pass as the preferences mode.
 */
package news;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jalbevan.englishnewslive.R;

public class RateDialogFragment extends DialogFragment{

    public static final int NO_FLAG = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState){

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        // Texts and listeners are set on the builder
        builder.setTitle(R.string.rate_title);
        builder.setMessage(R.string.rate_message);
        // Each listener gets this fragment, not the dialog, so it can call dismiss and getActivity
        // on it.
        RatePositiveListener positiveListener = new RatePositiveListener(this);
        builder.setPositiveButton(R.string.rate_positive, positiveListener);
        RateLaterListener laterListener = new RateLaterListener(this);
        builder.setNeutralButton(R.string.rate_remind_later, laterListener);
        RateNeverListener neverListener = new RateNeverListener(this);
        builder.setNegativeButton(R.string.rate_never, neverListener);

        return builder.create();
    }
}
