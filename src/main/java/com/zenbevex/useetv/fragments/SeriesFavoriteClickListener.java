/*
 * Adds the series shown by DetailSeriesFragment to the favourites or removes it, choosing by the
 * fragment's isFavorite flag, and starts the matching loader for the series' program and column
 * codes. Each loader's showView passes the response's result code and message to
 * FavoriteDelListener or FavoriteAddListener. isFavorite itself is not changed here.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.favorite.AddFavoriteLoader;
import com.talletia.servicesdk.favorite.DeleteFavoriteLoader;
import com.talletia.servicesdk.types.FavoriteType;

/**
 * The series' favourite button: removes the series from the favourites when it is one, else adds
 * it; the listeners switch the icon when the portal agrees.
 */
class SeriesFavoriteClickListener implements View.OnClickListener {
	final DetailSeriesFragment detailFragment;

	SeriesFavoriteClickListener(DetailSeriesFragment detailFragment) {
		this.detailFragment = detailFragment;
	}

	@Override
	public void onClick(View v) {
		if (detailFragment.isFavorite) {
			final FavoriteDelListener listener = new FavoriteDelListener(this);
			new DeleteFavoriteLoader(FavoriteType.TYPE_FAVORITE_SERIES, detailFragment.programCode, detailFragment.columnCode) {
				@Override
				public void showView(Request req, Response rsp) {
					// A null response reaches no listener, so nothing on the page reacts to that
					// request.
					if (rsp != null) {
						// Every non-null response, success included, goes through onActionFailed
						// with its result code.
						listener.onActionFailed(rsp.getResultCode(), rsp.getErrorMsg());
					}
				}
			}.load();
		} else {
			final FavoriteAddListener listener = new FavoriteAddListener(this);
			new AddFavoriteLoader(FavoriteType.TYPE_FAVORITE_SERIES, detailFragment.programCode, detailFragment.columnCode) {
				@Override
				public void showView(Request req, Response rsp) {
					if (rsp != null) {
						// As with delete, every non-null response, success included, reaches
						// onFailure with its result code.
						listener.onFailure(rsp.getResultCode(), rsp.getErrorMsg());
					}
				}
			}.load();
		}
	}
}
