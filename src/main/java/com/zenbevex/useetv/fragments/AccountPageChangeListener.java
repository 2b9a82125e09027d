/*
 * Keeps the account tab cursor in step with the ViewPager. Only onPageScrolled does any work: it
 * slides and scales tabCursor using the width of accountLayout.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.view.ViewPager;

class AccountPageChangeListener implements ViewPager.OnPageChangeListener {
    final AccountNewFragment accountFragment;

    AccountPageChangeListener(AccountNewFragment fragment) {
        accountFragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // The last page is skipped because there is no next tab to move toward.
        if (position < accountFragment.viewPager.getAdapter().getCount() - 1) {
            // Blends the current and next tab positions by the offset. With a width of 200,
            // position 1 and offset 0.5, left = 200*1*0.5 + 200*2*0.5 = 300.
            int left = (int) (accountFragment.accountLayout.getWidth() * position * (1 - positionOffset) + accountFragment.accountLayout.getWidth()
                    * (position + 1) * positionOffset);
            // The scale stretches the cursor's drawn width to match accountLayout's width.
            float currentRatio = accountFragment.accountLayout.getWidth() * 1.0f
                    / accountFragment.tabCursor.getWidth();
            accountFragment.tabCursor.setTranslationX(left);
            accountFragment.tabCursor.setScaleX(currentRatio);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
