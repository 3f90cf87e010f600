// Stand-in for the Firebase Database component (firebase-database is not served): one database per
// repo.
package i9;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {

    private final Map<String, a_2> databases = new HashMap<>();

    public synchronized a_2 a(l9.a_2.Repo repo) {
        return databases.computeIfAbsent(repo.host + "/" + repo.namespace, key -> new a_2());
    }
}
