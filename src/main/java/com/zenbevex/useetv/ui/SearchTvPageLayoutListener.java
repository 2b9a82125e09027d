package com.zenbevex.useetv.ui;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

/**
 * Publishes the space left below the sticky part of a SearchTvPage at each layout pass.
 */
class SearchTvPageLayoutListener implements OnGlobalLayoutListener {
	private final SearchTvPage page;

	SearchTvPageLayoutListener(SearchTvPage page) {
		this.page = page;
	}

	@Override
	public void onGlobalLayout() {
		int screenHeight = page.getResources().getDisplayMetrics().heightPixels;
		TopGroupDisplay.PADDING_TOP_HEGHT = screenHeight - SearchTvPage.SCROLLSTICKY_TITLE_HEGHT - page.getStickyView().getPaddingTop();
	}
}
