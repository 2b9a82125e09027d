/*
 * Handles the reply to a remove-favorite request from the series detail screen. It reaches that
 * screen through the click listener that sent the request, and logs every reply with its status
 * code and message.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.vod.ActionCallback;

class FavoriteDelListener implements ActionCallback {
	final SeriesFavoriteClickListener fragment;
	
	FavoriteDelListener( final SeriesFavoriteClickListener fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onActionFailed(int statusCode, String errorMessage) {
		Logger.debug("DetailSeriesFragment","onDelFavoriteReturn arg0 = " + statusCode + ",arg1 = " + errorMessage);
		// Only status 0 changes state: the screen is marked not favorite, the button gets the
		// "off" icon and the dialog_delete_collection text is toasted.
		if (statusCode == 0) {
			fragment.detailFragment.isFavorite = false;
			fragment.detailFragment.favoriteButton
			.setImageResource(R.drawable.detail_favorites_off);
			ToastNotifier.getInstance().showMessage(
					fragment.detailFragment.getResources().getString(R.string.dialog_delete_collection));
			
		}
	}
}
