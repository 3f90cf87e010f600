/*
 * Opens the screen for a tapped channel row. The first character of the item's link picks the
 * activity, and the link without that marker goes in as an intent extra along with the item's
 * name. The adapter's fragment then starts the activity. One instance is made per bound row,
 * holding the adapter and the item.
 */
package news;

import android.content.Intent;
import android.view.View;

import com.jalbevan.englishnewslive.activity.MediaPlayerActivity;
import com.jalbevan.englishnewslive.activity.NewsPlayActivity;
import com.jalbevan.englishnewslive.activity.PaperViewActivity;

public final class ChannelClickListener implements View.OnClickListener {

    public ChannelClickListener(ChannelFragment.ChannelAdapter adapter, ChannelFragment.ChannelItem channelItem) {
        this.adapter = adapter;
        this.channelItem = channelItem;
    }

    public final ChannelFragment.ChannelAdapter adapter;

    public final ChannelFragment.ChannelItem channelItem;

    @Override
    public final void onClick(View view) {
        Intent intent;
        // The first character of the link selects the screen that opens it.
        if (channelItem.link.charAt(0) == '@') {
            intent = new Intent(adapter.fragment.getActivity(), MediaPlayerActivity.class);
            // substring(1) drops the marker, so a link "@abc" is passed as V_ID "abc".
            intent.putExtra("V_ID", channelItem.link.substring(1));
        } else if (channelItem.link.charAt(0) == '#') {
            intent = new Intent(adapter.fragment.getActivity(), PaperViewActivity.class);
            intent.putExtra("P_LINK", channelItem.link.substring(1));
            intent.putExtra("P_NAME", channelItem.name);
            intent.putExtra("NOTIFY_FLAG", "0");
        } else {
            // Any other first character keeps the whole link. An empty link throws
            // StringIndexOutOfBoundsException at the first charAt.
            intent = new Intent(adapter.fragment.getActivity(), NewsPlayActivity.class);
            intent.putExtra("V_ID", channelItem.link);
        }
        // This is set on every branch, so the paper screen gets the name under both P_NAME and
        // V_NAME.
        intent.putExtra("V_NAME", channelItem.name);
        adapter.fragment.startActivity(intent);
    }
}
