/*
 * Keeps the download tab indicator aligned with the ViewPager and resumes the page that becomes
 * selected. onPageScrolled slides and scales tabIndicator from tabLayout's width. onPageSelected
 * reaches into the fragment's fragmentList.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.view.ViewPager;

class DownloadPageChangeListener implements ViewPager.OnPageChangeListener {
    final DownloadNewFragment downloadFragment;

    DownloadPageChangeListener(DownloadNewFragment fragment) {
        downloadFragment = fragment;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On the last page the offset is zero because there is no next tab to move toward.
        if (position < downloadFragment.viewPager.getAdapter().getCount()) {
            // Blends the current and next slot positions by the offset. With a tabLayout width of
            // 180, position 0 and offset 0.25, left = 0 + 180*1*0.25 = 45.
            int left = (int) (downloadFragment.tabLayout.getWidth() * position * (1 - positionOffset) + downloadFragment.tabLayout.getWidth() * (position + 1) * positionOffset);
            // The scale stretches the indicator's drawn width to match tabLayout's width.
            float currentRatio = downloadFragment.tabLayout.getWidth() * 1.0f / downloadFragment.tabIndicator.getWidth();
            downloadFragment.tabIndicator.setTranslationX(left);
            downloadFragment.tabIndicator.setScaleX(currentRatio);
        }
    }
    @Override
    public void onPageSelected(int selectedPositon) {
        // Only once isViewCreated is set is the selected page told to resume downloading. That
        // page must be a DownloadBaseFragment at the same index in fragmentList.
        if (downloadFragment.isViewCreated) {
            ((DownloadBaseFragment) downloadFragment.fragmentList.get(selectedPositon)).resumeDownload();
        }
    }
}
