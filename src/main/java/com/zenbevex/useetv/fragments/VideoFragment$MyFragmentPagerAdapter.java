package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * getCount and getItem both read fragments, and pager position n maps directly to list index n.
 */
public class VideoFragment$MyFragmentPagerAdapter extends FragmentPagerAdapter
{
    ArrayList<Fragment> fragments;

    @Override
    public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        super.destroyItem(viewGroup, n, o);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(final int index) {
        return this.fragments.get(index);
    }

    /**
     * Passes a null fragment manager to the superclass.
     */
    protected VideoFragment$MyFragmentPagerAdapter() {
        super(null);
    }
}
