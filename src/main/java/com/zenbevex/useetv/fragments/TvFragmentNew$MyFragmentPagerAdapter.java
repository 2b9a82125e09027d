package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TvFragmentNew$MyFragmentPagerAdapter extends FragmentPagerAdapter
{
    final TvFragmentNew fragmentHost;
    ArrayList<Fragment> fragments;

    /**
     * Shares the host's list rather than copying it, so getCount and getItem see whatever the host
     * has added.
     */
    public TvFragmentNew$MyFragmentPagerAdapter(TvFragmentNew fragment, FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        fragmentHost = fragment;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance instead of creating one. FragmentPagerAdapter reattaches an
        // already added fragment, so this is called once per position.
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
