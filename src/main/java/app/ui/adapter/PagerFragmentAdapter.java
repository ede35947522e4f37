/*
 * Backs a ViewPager with a supplied list of fragments and an array of titles. The page count comes
 * from the fragments, or from the titles when there is no fragment list.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public PagerFragmentAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    // page count
    @Override
    public int getCount() {
        // Fragments take priority: 3 fragments and 5 titles give a count of 3. With no fragments
        // and 5 titles the count is 5, but getItem then returns null for every page.
        if (fragments != null) {
            return fragments.size();
        } else if (titles != null) {
            return titles.length;
        }

        return 0;
    }

    // fragment for the page
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }


    // page title
    @Override
    public CharSequence getPageTitle(int position) {

        // There is no null or length check, so titles must be non-null and have an entry for every
        // page index.
        return titles[position];
    }


}
