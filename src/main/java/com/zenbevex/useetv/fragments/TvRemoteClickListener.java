/*
 * Opens the remote control screen for a logged-in user by calling showRemoteControlFragment(false)
 * on the host, which must be a MainActivityNew. A user who is not logged in gets the sign-out
 * dialog instead.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.response.SignOutDialog;

class TvRemoteClickListener implements View.OnClickListener {
    final TvFragmentNew tvFragment;
    TvRemoteClickListener(TvFragmentNew tvFragmentNew) {
        this.tvFragment = tvFragmentNew;
    }
    @Override
    public void onClick(View v) {
        if (tvFragment.userSession.isLoggedIn()) {
            ((MainActivityNew) tvFragment.getActivity()).showRemoteControlFragment(false);
        } else {
            SignOutDialog.show(tvFragment.activity);
        }
    }
}
