// Stand-in for the app handle read by the inlined "get the database for the app's URL" in
// ChannelFragment (firebase-database is not served). It hands on to the served FirebaseApp for the
// options and its liveness, and looks up the database component.
package m8;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public final class e {

    private final FirebaseApp app;

    public final Options c;

    public final Components d = new Components();

    private e(FirebaseApp app) {
        this.app = app;
        this.c = new Options(app.getOptions());
    }

    /** The handle of the default app; throws when it is not initialised. */
    public static e b() {
        return new e(FirebaseApp.getInstance());
    }

    /** Throws when the app was deleted. */
    public void a() {
        app.getOptions();
    }

    public static final class Options {
        /** The database URL, or null. */
        public final String c;
        /** The project id, or null. */
        public final String g;

        Options(FirebaseOptions options) {
            this.c = options.getDatabaseUrl();
            this.g = options.getProjectId();
        }
    }

    public static final class Components {
        private final i9.b_2 database = new i9.b_2();

        /** The component of that type, or null when none is present. */
        public <T> T b(Class<T> type) {
            return type == i9.b_2.class ? type.cast(database) : null;
        }
    }
}
