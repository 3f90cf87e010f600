// Stand-in for the Firebase Database's parsed URL (firebase-database is not served): the repo it names
// and the path after the host.
package l9;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    public final Repo a;

    public final Path b;

    public a_2(Repo repo, Path path) {
        this.a = repo;
        this.b = path;
    }

    public static final class Repo {
        public final String host;
        public final String namespace;

        public Repo(String host, String namespace) {
            this.host = host;
            this.namespace = namespace;
        }
    }

    public static final class Path {
        private final List<String> segments = new ArrayList<>();
        /** The number of segments. */
        public final int q;

        public Path(String path) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
            this.q = segments.size();
        }

        @Override
        public String toString() {
            return "/" + String.join("/", segments);
        }
    }
}
