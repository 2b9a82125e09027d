package com.zenbevex.useetv.ui;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

/**
 * Publishes the space left below the sticky part of a STBMgrNewPage at each layout pass.
 */
class NewPageLayoutListener implements OnGlobalLayoutListener {
	private final STBMgrNewPage page;

	NewPageLayoutListener(STBMgrNewPage page) {
		this.page = page;
	}

	@Override
	public void onGlobalLayout() {
		int screenHeight = page.getResources().getDisplayMetrics().heightPixels;
		TopGroupDisplay.PADDING_TOP_HEGHT = screenHeight - STBMgrNewPage.SCROLLSTICKY_TITLE_HEGHT - page.getStickyView().getPaddingTop();
	}
}
