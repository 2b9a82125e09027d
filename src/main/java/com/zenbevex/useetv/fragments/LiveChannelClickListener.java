/*
 * Toggles a searched channel's favorite state on tap, acting through the search live fragment
 * reached from the owner callback. A null epgInfo makes the tap do nothing.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.servicesdk.search.ChannelInfo;

class LiveChannelClickListener implements View.OnClickListener {
    final SearchChannelCallback owner;
    final ChannelInfo epgInfo;
    final SearchLiveHolder channel;

    LiveChannelClickListener(SearchChannelCallback o, ChannelInfo  epg, SearchLiveHolder channel) {
        this.owner = o;
        this.epgInfo = epg;
        this.channel = channel;
    }

    @Override
    public void onClick(View arg0) {
        if (epgInfo != null) {
            // When checkGuestChanged returns false, the fragment is registered as the login
            // callback before SignOutDialog opens, and the favorite is left unchanged.
            if (!owner.searchFragment.searchLiveFragment.checkGuestChanged()) {
                LoginNewFragment.setLoginCallback(owner.searchFragment.searchLiveFragment);
                SignOutDialog.show(owner.searchFragment.searchLiveFragment.activity);
            } else if (epgInfo.isFavorite()) {
                owner.searchFragment.searchLiveFragment.removeFavorite(epgInfo, channel.favoriteIcon);
            } else {
                owner.searchFragment.searchLiveFragment.addFavorite(epgInfo, channel.favoriteIcon);
            }
        }

    }
}
