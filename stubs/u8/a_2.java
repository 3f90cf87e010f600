// Stand-in for firebase-common's thread-factory settings (package-private there): the thread priority
// and StrictMode policy that ThreadTaskRunnable's default kind applies before it runs a task.
package u8;

import android.os.StrictMode;

public final class a_2 {

    public final int c;

    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
