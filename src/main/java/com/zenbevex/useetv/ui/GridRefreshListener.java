package com.zenbevex.useetv.ui;

/**
 * Told when a PullToRefreshGridView is released to refresh.
 */
public interface GridRefreshListener {
	void onRefresh();
}
