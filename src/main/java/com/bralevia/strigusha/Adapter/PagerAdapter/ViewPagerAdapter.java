/*
 * Keeps two parallel lists, fragments and titles, that addFrag grows together, so index i of each
 * describes the same page; getItem, getCount and getPageTitle read them at the pager's position.
 */
package com.bralevia.strigusha.Adapter.PagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages added with addFrag, in order; each page's title is shown on its tab.
 */
public class ViewPagerAdapter extends HomeStatePagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFrag(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list can never be shorter than the fragment list, because addFrag is the only
        // method here that adds to either.
        return titleList.get(position);
    }
}
