/*
 * Handles the reply to an add-favorite request from the series detail screen. It reaches that
 * screen through the click listener that sent the request, and logs every reply with its status
 * code and message.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.vod.FailureListener;

class FavoriteAddListener implements FailureListener{
	final SeriesFavoriteClickListener fragment;
	
	FavoriteAddListener( final SeriesFavoriteClickListener fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(int statusCode, String errorMessage) {
		Logger.debug("DetailSeriesFragment",
				"onAddFavoriteReturn arg0 = " + statusCode
						+ ",arg1 = " + errorMessage);
		// Only status 0 changes state: the screen is marked favorite, the button gets the "on"
		// icon and the dialog_save_collection text is toasted.
		if (statusCode == 0) {
			fragment.detailFragment.isFavorite = true;
			fragment.detailFragment.favoriteButton
					.setImageResource(R.drawable.detail_favorites_on);
			ToastNotifier.getInstance().showMessage(
					fragment.detailFragment.getResources().getString(R.string.dialog_save_collection));
		}
	}
}
