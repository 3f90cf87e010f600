package news;

import data.ChannelDataCallback;

/**
 * Holds the fragment that started the channel request.
 */
public final class ChannelListener implements ChannelDataCallback {

    public ChannelListener(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    public final ChannelFragment fragment;
}
