/*
 * Keeps the TV detail screen's header in step with its two-page pager. While pages scroll, a cover
 * image slides and scales under the tab row. When a page settles, that page's fragment is
 * refreshed and the header icons are swapped: page 0 shows favorite and play, and page 1 shows
 * share and close.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class TvPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetilTvNewFragment fragment;

    TvPageChangeListener(DetilTvNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Movement is applied only while position is below the last index, so a scroll event on
        // the last page leaves the cover where it is.
        if(position < fragment.viewPager.getAdapter().getCount()-1){
           // Equals width*(position+positionOffset). For example, width 200, position 0 and
           // positionOffset 0.5 give 100, which is halfway to the second tab.
           int left =(int)(fragment.favoriteLayout.getWidth()*position*(1-positionOffset)+fragment.favoriteLayout.getWidth()*(position+1)*positionOffset);
           // The scale makes the cover as wide as favoriteLayout; e.g. a layout width of 200 and a
           // cover width of 100 give 2.0.
           float scale = (float)fragment.favoriteLayout.getWidth()*1.0F / (float) fragment.coverImage.getWidth();
           fragment.coverImage.setTranslationX(left);
           fragment.coverImage.setScaleX(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug(this.fragment.logTag, "onPageSelected on page : " + position);
        // Positions other than 0 and 1 change nothing. The fragments at 0 and 1 must be a
        // TvonDemandFragment and a TvLiveFragment, or the casts throw.
        switch (position) {
            case 0:
                ((TvonDemandFragment) this.fragment.fragments.get(0)).refreshDetail();
                this.fragment.shareIcon.setVisibility(View.GONE);
                this.fragment.favoriteIcon.setVisibility(View.VISIBLE);
                this.fragment.playIcon.setVisibility(View.VISIBLE);
                this.fragment.closeIcon.setVisibility(View.GONE);
                return;
            case 1:
                ((TvLiveFragment) this.fragment.fragments.get(1)).refreshDetail();
                this.fragment.shareIcon.setVisibility(View.VISIBLE);
                this.fragment.favoriteIcon.setVisibility(View.GONE);
                this.fragment.playIcon.setVisibility(View.GONE);
                this.fragment.closeIcon.setVisibility(View.VISIBLE);
                return;
        }
    }
}
