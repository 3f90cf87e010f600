package news;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jalbevan.englishnewslive.R;

public class RateDialogFragment extends DialogFragment{

    /**
     * Passed by the rate listeners as the SharedPreferences mode; 0 equals Context.MODE_PRIVATE.
     */
    public static final int NO_FLAG = 0;

    @Override
    public final Dialog W(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this.i());

        // Texts and listeners are set directly on the builder's alert params
        AlertController.AlertParams params = builder.a;
        params.d = params.a.getText(R.string.rate_title);
        params.f = params.a.getText(R.string.rate_message);
        // Each listener gets this fragment, so a button click can dismiss it and reach its
        // preferences.
        RatePositiveListener positiveListener = new RatePositiveListener(this);
        params.g = params.a.getText(R.string.rate_positive);
        params.h = positiveListener;
        RateLaterListener laterListener = new RateLaterListener(this);
        params.k = params.a.getText(R.string.rate_remind_later);
        params.l = laterListener;
        RateNeverListener neverListener = new RateNeverListener(this);
        params.i = params.a.getText(R.string.rate_never);
        params.j = neverListener;

        return builder.a();
    }
}
