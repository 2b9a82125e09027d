/*
 * Handles a tap on a channel row's action after filtering out rapid repeat taps. A user logged in
 * under the configured GuestName is sent to the sign-out dialog, with the host TvChannelsFragment
 * set as login callback first; anyone else toggles the channel's favorite state in that fragment.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.zenbevex.useetv.response.SignOutDialog;
import com.zenbevex.useetv.fragments.LoginNewFragment;
import com.zenbevex.useetv.fragments.TvChannelsFragment;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

class GuestLoginClickListener implements View.OnClickListener {
	final MovieListAdapter adapter;
	final int position;

	GuestLoginClickListener(MovieListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(!adapter.isRapidClick()) {
			String guestName = adapter.settings.getUserName();
			String configGuestName = ConfigManager.getConfigValue("GuestName");
			if(guestName.equals(configGuestName)) {
				LoginNewFragment.setLoginCallback((TvChannelsFragment) adapter.fragment);
				SignOutDialog.show(adapter.activity);
			} else {
				((TvChannelsFragment) adapter.fragment).toggleFavorite(adapter.movies.get(position));
			}
		}
	}
}
