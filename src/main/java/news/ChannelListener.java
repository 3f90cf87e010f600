/*
 * Callback for ChannelDataSource.read that turns the received node into the fragment's channel
 * rows. It then installs a new layout manager and ChannelAdapter, and hides the progress bar on
 * success or failure.
 */
package news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONObject;

import java.util.Iterator;

import data.ChannelDataCallback;

public final class ChannelListener implements ChannelDataCallback {

    public ChannelListener(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    public final ChannelFragment fragment;

    /**
     * One row per child of the node, in the order served: key, name and link.
     */
    @Override
    public final void onData(JSONObject data) {
        // Cleared first, so a repeated callback replaces the rows rather than appending to them.
        fragment.channels.clear();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A child that is not a JSON object yields null here, and the next line then throws
            // NullPointerException. A missing name or link becomes an empty string through
            // optString.
            JSONObject channel = data.optJSONObject(key);
            fragment.channels.add(fragment.new ChannelItem(key, channel.optString("name"), channel.optString("link")));
        }
        fragment.channelList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // The adapter receives fragment.channels itself, not a copy.
        fragment.channelAdapter = fragment.new ChannelAdapter(fragment.channels);
        fragment.channelList.setAdapter(fragment.channelAdapter);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Exception error) {
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
