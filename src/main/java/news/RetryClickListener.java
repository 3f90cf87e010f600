/*
 * Handles the retry button. Each click reruns HomeFragment.setupTabs, which checks the network
 * again and shows either the tabs or the no-network layout.
 */
package news;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public RetryClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setupTabs();
    }
}
