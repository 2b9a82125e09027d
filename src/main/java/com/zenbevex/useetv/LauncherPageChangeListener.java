/*
 * Updates the launcher's page indicator dots as the user swipes between pages. Page 0 focuses the
 * first dot and page 1 the second, each unfocusing the others and keeping the indicator visible.
 * Page 2 hides the whole indicator instead of highlighting a dot, and any other position changes
 * nothing. Scroll progress and scroll state events are ignored, so the dots change only once a
 * page is selected.
 */
package com.zenbevex.useetv;

import android.support.v4.view.ViewPager;
import android.view.View;

class LauncherPageChangeListener implements ViewPager.OnPageChangeListener {
    final LauncherPageActivity activity;

    LauncherPageChangeListener(LauncherPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                this.activity.indicatorLayout.setVisibility(View.VISIBLE);
                this.activity.dotOne.setImageResource(R.drawable.page_indicator_focused);
                this.activity.dotTwo.setImageResource(R.drawable.page_indicator_unfocused);
                this.activity.dotThree.setImageResource(R.drawable.page_indicator_unfocused);
                break;
            case 1:
                this.activity.indicatorLayout.setVisibility(View.VISIBLE);
                this.activity.dotOne.setImageResource(R.drawable.page_indicator_unfocused);
                this.activity.dotTwo.setImageResource(R.drawable.page_indicator_focused);
                this.activity.dotThree.setImageResource(R.drawable.page_indicator_unfocused);
                break;
            case 2:
                // The dot images are left as they were, so swiping back to page 0 or 1 must show
                // the indicator again, which those cases do.
                this.activity.indicatorLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
