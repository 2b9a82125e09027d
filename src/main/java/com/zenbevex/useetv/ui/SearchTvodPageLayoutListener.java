package com.zenbevex.useetv.ui;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

/**
 * Publishes the space left below the sticky part of a SearchTVODPage at each layout pass.
 */
class SearchTvodPageLayoutListener implements OnGlobalLayoutListener {
	private final SearchTVODPage page;

	SearchTvodPageLayoutListener(SearchTVODPage page) {
		this.page = page;
	}

	@Override
	public void onGlobalLayout() {
		int screenHeight = page.getResources().getDisplayMetrics().heightPixels;
		TopGroupDisplay.PADDING_TOP_HEGHT = screenHeight - SearchTVODPage.SCROLLSTICKY_TITLE_HEGHT - page.getStickyView().getPaddingTop();
	}
}
