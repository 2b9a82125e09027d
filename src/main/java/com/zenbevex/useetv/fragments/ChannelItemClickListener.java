/*
 * Handles a tap on a channel list item: a signed-out user gets the sign-out dialog and nothing
 * else, otherwise the loading dialog is shown and the tapped StreamInfo is requested through the
 * fragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.AdapterView.OnItemClickListener;

class ChannelItemClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    ChannelItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        if (!this.fragment.userSession.isLoggedIn()) {
            SignOutDialog.show(this.fragment.getActivity());
            return;
        }

        if (this.fragment.loadingDialog != null) {
            // The dialog is optional; when it is null the request still goes ahead.
            this.fragment.loadingDialog.show();
        }
        
        this.fragment.requestTvodById((StreamInfo) adapterView.getItemAtPosition(position));
    }
}
