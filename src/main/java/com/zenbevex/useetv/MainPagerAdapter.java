/*
 * Pager adapter that serves the launcher activity's fragments list directly, so the page count and
 * order follow that list, and every page title is empty.
 */
package com.zenbevex.useetv;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
    final LauncherPageActivity activity;

    public MainPagerAdapter(LauncherPageActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public int getCount() {
        return activity.fragments.size();
    }

    public CharSequence getPageTitle(int position) {
        return "";
    }

    public Fragment getItem(int position) {
        // Returns the stored fragment instance at this position rather than creating a new one.
        return activity.fragments.get(position);
    }
}
