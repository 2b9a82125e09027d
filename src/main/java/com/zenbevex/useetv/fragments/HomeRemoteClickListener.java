/*
 * Click handler for the remote-control entry. A logged-in user gets the remote control fragment
 * from the MainActivityNew host, and anyone else sees the sign-out dialog.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.response.SignOutDialog;

class HomeRemoteClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRemoteClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.userSession.isLoggedIn()) {
            ((MainActivityNew)fragment.getActivity()).showRemoteControlFragment(false);
        } else {
            SignOutDialog.show(fragment.getActivity());
        }
    }
}
