/*
 * Holds unrelated helpers: a task callback that logs the messaging registration token or the
 * failure, a cursor check, and two static string helpers.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import n4.x_2;

public final class FcmTokenCallback implements OnCompleteListener<String>, x_2.a_2 {

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        // An empty cursor yields false, and the boolean is boxed to fit the Object return.
        return cursor.getCount() > 0;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("ContentValues", "Fetching FCM registration token failed", task.getException());
        } else {
            String token = task.getResult();
            Log.d("FCMToken-->", token);
        }

    }

    /**
     * Appends to the caller's builder, so its earlier content is kept and it is changed; a builder
     * holding "a" with "b" and "c" returns "abc".
     */
    public static String concatPair(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String networkTypeName(int type) {
        if (type == 1) return "NOT_REQUIRED";
        if (type == 2) return "CONNECTED";
        if (type == 3) return "UNMETERED";
        if (type == 4) return "NOT_ROAMING";
        if (type == 5) return "METERED";
        if (type == 6) return "TEMPORARILY_UNMETERED";
        // Any code outside 1 to 6, such as 0, returns the text "null", not a null reference.
        return "null";
    }
}
