package ui;

import android.view.ViewGroup;

import news.HomeFragment;

/**
 * Posted by HomeFragment once its tabs are laid out: sizes the sliding indicator to one tab, and
 * sets that width as the step the indicator moves per page.
 */
public final class DelayedTabSetup implements Runnable {

    public final int kind;

    public final HomeFragment fragment;

    public DelayedTabSetup(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int tabCount = fragment.tabLayout.getTabCount();
        // Without a network there are no tabs, and the indicator keeps its size.
        if (tabCount > 0) {
            fragment.pageOffset = fragment.tabLayout.getWidth() / tabCount;
            ViewGroup.LayoutParams layoutParams = fragment.indicator.getLayoutParams();
            layoutParams.width = fragment.pageOffset;
            fragment.indicator.setLayoutParams(layoutParams);
        }
    }
}
