/*
 * Handles the play button on the TV screen. Its guards run in order: rapid repeat clicks are
 * ignored, then a user who is not logged in gets the sign-out dialog, then an empty channel id
 * does nothing. Only after all three does it query the channel detail with auto-play set to true.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class TvPlayClickListener implements View.OnClickListener {
    final TvFragmentNew tvFragment;
    TvPlayClickListener(TvFragmentNew tvFragmentNew) {
        this.tvFragment = tvFragmentNew;
    }
    @Override
    public void onClick(View v) {
        if (tvFragment.isRapidClick()){
            return;
        }
        if(!tvFragment.userSession.isLoggedIn()){
            SignOutDialog.show(tvFragment.activity);
            return;
        }
        if(!StringUtils.isEmpty(tvFragment.currentChannelId)){
            tvFragment.queryChannelDetail(tvFragment.currentChannelId, true);
        }
    }
}
