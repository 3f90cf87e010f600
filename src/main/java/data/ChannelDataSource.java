package data;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the Realtime Database node at url through the database's REST form (GET url + ".json"),
 * off the main thread, and hands the result on on the main thread.
 */
public class ChannelDataSource {

    public final String url;

    public ChannelDataSource(String url) {
        this.url = url;
    }

    public final void read(ChannelDataCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new URL(url + ".json").openStream(), StandardCharsets.UTF_8))) {
                StringBuilder body = new StringBuilder();
                for (String line; (line = reader.readLine()) != null; ) {
                    body.append(line);
                }
                // An absent node is served as null, which is no object and so a failed read.
                JSONObject data = new JSONObject(body.toString());
                mainHandler.post(() -> callback.onData(data));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
