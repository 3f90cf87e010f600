// Stand-in for the legacy Firebase Database client's Android platform (firebase-database is not
// served): created by reflection with the context, it keeps the application context.
package m3;

import android.content.Context;

public final class d_2 implements p3.r_2 {

    public final Context a;

    public d_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
