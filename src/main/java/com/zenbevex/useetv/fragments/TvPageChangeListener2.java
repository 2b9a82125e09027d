/*
 * Keeps the logo image lined up with the left tab while the TV pager scrolls, and re-attaches the
 * channel list when page 0 is selected.
 */
package com.zenbevex.useetv.fragments;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class TvPageChangeListener2 implements OnPageChangeListener {
	final TvFragmentNew fragment;

	TvPageChangeListener2(final TvFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// The logo is shifted by the tab's width and scaled to match it: a 200 px tab and a 100 px
		// logo give scale 2.0.
		fragment.logoImage.setTranslationX(fragment.leftTab.getWidth());
		fragment.logoImage.setScaleX(1.0f * fragment.leftTab.getWidth()
				/ fragment.logoImage.getWidth());
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		// Page 0 must hold a TvChannelsFragment for this cast; other pages need no action.
		case 0:
			((TvChannelsFragment) fragment.fragments.get(0)).attachListView();
			break;
		default:
			break;
		}
	}

}
