// Stand-in for the Firebase Realtime Database server (not available here), for the start and the
// tests: a small server on loopback that holds a JSON tree and answers GET /<path>.json with the
// node at that path, or null when there is none, as the database's REST form does.
package rtdb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class RealtimeDatabaseServer {

    private final HttpServer server;

    private volatile JSONObject tree = new JSONObject();

    public RealtimeDatabaseServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public void setTree(String json) throws JSONException {
        tree = new JSONObject(json);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object node = path.endsWith(".json") ? tree : null;
        if (node != null) {
            for (String key : path.substring(0, path.length() - ".json".length()).split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
        }
        String text = node instanceof String ? JSONObject.quote((String) node) : String.valueOf(node);
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(path.endsWith(".json") ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
