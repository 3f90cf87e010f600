// Stand-in for the Firebase Database's URL parser (firebase-database is not served).
package l9;

import java.net.URI;
import java.net.URISyntaxException;

import a6.om2;

public final class b_2 {

    public static a_2 a(String url) {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host != null && ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()))) {
                // The namespace is the first label of the host, as in <namespace>.firebaseio.com.
                String namespace = host.split("\\.", 2)[0];
                return new a_2(new a_2.Repo(host, namespace),
                        new a_2.Path(uri.getRawPath() == null ? "" : uri.getRawPath()));
            }
        } catch (URISyntaxException e) {
            // Reported below.
        }
        throw new om2("Invalid Firebase Database url specified: " + url);
    }
}
