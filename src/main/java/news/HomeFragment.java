/*
 * Builds the home screen. When a network is active, it fills the pager with a CHANNELS tab
 * (ChannelFragment) and a NEWS PAPERS tab (PaperListFragment) and shows the main layout. Otherwise
 * it shows the no-network layout, whose retry button reruns setupTabs. While pages scroll, the
 * indicator view's left margin follows the scroll position scaled by pageOffset.
 */
package news;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbevan.englishnewslive.R;
import com.google.android.material.tabs.TabLayout;

import adapter.FragmentTabAdapter;
import ui.DelayedTabSetup;

public class HomeFragment extends Fragment {

    public ViewPager viewPager;

    public TabLayout tabLayout;

    public View indicator;

    public LinearLayout mainLayout, noNetworkLayout;

    /**
     * Pixels the indicator moves per page. It starts at 0, which keeps the indicator at the left
     * edge until it is assigned.
     */
    public int pageOffset;

    public static final int INITIAL_TAB = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        this.viewPager = view.findViewById(R.id.viewpager);
        this.tabLayout = view.findViewById(R.id.tabs);
        this.indicator = view.findViewById(R.id.indicator);
        Button button = view.findViewById(R.id.btRetry);
        this.mainLayout = view.findViewById(R.id.linMain);
        this.noNetworkLayout = view.findViewById(R.id.ivNoNetwork);
        // Posted to the tab layout's queue, so DelayedTabSetup runs on the UI thread only after
        // this method, and so setupTabs, has returned.
        this.tabLayout.post(new DelayedTabSetup(1, this));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast needs the indicator to sit in a FrameLayout; any other parent's params
                // throw ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) HomeFragment.this.indicator.getLayoutParams();
                // For example, position 1, positionOffset 0.5 and pageOffset 200 give leftMargin
                // (1.5 × 200) = 300.
                layoutParams.leftMargin = (int) ((positionOffset + position) * HomeFragment.this.pageOffset);
                HomeFragment.this.indicator.setLayoutParams(layoutParams);
            }
        });
        button.setOnClickListener(new RetryClickListener(this));
        setupTabs();
        return view;
    }

    public static final class HomePagerAdapter extends FragmentPagerAdapter {

        public int pageCount;

        public HomePagerAdapter(FragmentManager fragmentManager, int pageCount) {
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }

        // Never asked for: this adapter is set while the tab count is still 0.
        @Override
        public final Fragment getItem(int position) {
            return null;
        }
    }

    public final void setupTabs() {
        boolean isConnected = ((ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        if (isConnected) {

            // This adapter is replaced at the second setAdapter below. Its page count is the tab
            // count at this moment.
            this.viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), this.tabLayout.getTabCount()));
            this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
            this.tabLayout.setupWithViewPager(this.viewPager);
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            // fragments and titles are filled in the same order, so CHANNELS pairs with
            // ChannelFragment and NEWS PAPERS with PaperListFragment.
            FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager());
            tabAdapter.fragments.add(new ChannelFragment());
            tabAdapter.titles.add("CHANNELS");
            tabAdapter.fragments.add(new PaperListFragment());
            tabAdapter.titles.add("NEWS PAPERS");

            this.viewPager.setAdapter(tabAdapter);
            // Called again so the tabs are rebuilt from tabAdapter's pages rather than the
            // replaced adapter's.
            this.tabLayout.setupWithViewPager(this.viewPager);

            mainLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);

        } else {
            mainLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

}
