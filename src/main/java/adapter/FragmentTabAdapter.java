package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages through the fragments in g, each titled by the entry of h at the same index.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> g = new ArrayList<>();

    public final ArrayList<String> h = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return g.get(position);
    }

    @Override
    public int getCount() {
        return g.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return h.get(position);
    }
}
