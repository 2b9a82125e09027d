/*
 * Serves the fragment's fixed list of page views to a ViewPager. Each position's view is added to
 * the pager when instantiated and removed when destroyed. The view itself is the page's key
 * object, so views are matched by identity, and no pager state is saved or restored.
 */
package com.zenbevex.useetv.fragments;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class DetilMovieNewFragment$MyPagerAdapter extends PagerAdapter {

    final DetilMovieNewFragment fragment;

    public DetilMovieNewFragment$MyPagerAdapter(DetilMovieNewFragment detilmovienewfragment, List list) {

        super();
        fragment = detilmovienewfragment;
        pageViewList = list;

    }

    public List<View> pageViewList;

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView(pageViewList.get(i));
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        return pageViewList.size();
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pageViewList.get(arg1), 0);
        return pageViewList.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Reference equality works because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // Null means the pager keeps no adapter state across recreation.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
