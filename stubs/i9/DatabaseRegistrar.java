// Stand-in for the Firebase Database's component registrar (firebase-database is not served): makes
// the database component known to FirebaseApp; the manifest lists it as the library's would.
package i9;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class DatabaseRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(b_2.class).factory(container -> new b_2()).build());
    }
}
