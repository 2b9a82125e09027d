package com.zenbevex.useetv.ui;

/**
 * Told when a PullToRefreshListView is released to refresh.
 */
public interface ListRefreshListener {
	void onRefresh();
}
