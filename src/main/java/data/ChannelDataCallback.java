package data;

import org.json.JSONObject;

/**
 * Hears the end of a channel read, on the main thread.
 */
public interface ChannelDataCallback {

    /** The node read, its children keyed by channel key. */
    void onData(JSONObject data);

    void onFailure(Exception error);
}
