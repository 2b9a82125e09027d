/*
 * Slides the tab indicator under the fragment's two-page pager when the selected page changes. It
 * reads and updates the owning fragment's currentPageIndex, indicatorStartX and indicatorEndX,
 * which the fragment sets when it builds its views.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DetilMovieNewFragment$MyOnPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * Owning fragment; its indicator offsets, page index and tabIndicator view are read and
     * written directly.
     */
    final DetilMovieNewFragment fragment;

    public DetilMovieNewFragment$MyOnPageChangeListener(DetilMovieNewFragment nestedfragment)
    {
        super();
        fragment = nestedfragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageSelected(int arg0)
    {

        Animation localTrans = null;
        // An animation is built only for a real switch: from page 1 to page 0 it runs from
        // indicatorEndX back to 0, and from page 0 to page 1 it runs from indicatorStartX to
        // indicatorEndX.
        switch (arg0)
        {
            case 0:
                if (fragment.currentPageIndex == 1)
                {
                    localTrans = new TranslateAnimation(fragment.indicatorEndX, 0, 0, 0);
                }
                break;
            case 1:
                if (fragment.currentPageIndex == 0)
                {
                    localTrans = new TranslateAnimation(fragment.indicatorStartX, fragment.indicatorEndX, 0, 0);
                }
                break;
            default:
                break;
        }
        // The index is updated before the animation starts, so the next selection compares against
        // this page.
        fragment.currentPageIndex = arg0;
        // Fill-after keeps the indicator at the animation's end position once the 300 ms run
        // finishes.
        localTrans.setFillAfter(true);
        localTrans.setDuration(300);
        fragment.tabIndicator.startAnimation(localTrans);


    }
}
