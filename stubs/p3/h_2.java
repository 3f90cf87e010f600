// Stand-in for the legacy Firebase Database client's Android context holder (firebase-database is not
// served, and the real class keeps these fields private): the app context and platform, set once.
package p3;

import android.content.Context;

public final class h_2 {

    public static Context i;

    public static r_2 h;
}
