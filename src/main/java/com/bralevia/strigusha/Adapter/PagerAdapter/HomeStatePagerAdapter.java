/*
 * Base for a fragment pager whose subclasses supply the pages, keeping only the visible page
 * resumed while the other pages stay started.
 */
package com.bralevia.strigusha.Adapter.PagerAdapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class HomeStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Position-to-fragment map of pages that are currently alive: instantiateItem adds an entry
     * and destroyItem removes it, so a destroyed page has no entry.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    HomeStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.append(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
