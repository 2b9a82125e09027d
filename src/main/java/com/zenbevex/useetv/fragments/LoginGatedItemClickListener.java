/*
 * Routes a tap on an OrderInfo grid item by its video type after a login check: type "1" opens the
 * movie detail, type "14" the series detail with the item's category, and any other type, a null
 * item or a null type does nothing.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.AdapterView.OnItemClickListener;

class LoginGatedItemClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    LoginGatedItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // Signed-out users only see the sign-out dialog; no detail page opens.
        if (!this.fragment.userSession.isLoggedIn()) {
            SignOutDialog.show(this.fragment.getActivity());
            return;
        }

        OrderInfo selectedItem = (OrderInfo) adapterView.getItemAtPosition(position);
        
        // Safety check: if selectedItem is null, return to prevent crash
        if (selectedItem == null) {
            return;
        }
        
        String strPmType = selectedItem.getVideoType();
        
        // Safety check: if strPmType is null, return to prevent crash
        if (strPmType == null) {
            return;
        }
        
        // The comparison is exact, so values such as " 1" or "01" match neither branch.
        if (strPmType.equals("1")) {
            this.fragment.showMovieDetail(selectedItem.getAssetId());
        } else if (strPmType.equals("14")) {
            this.fragment.showSeriesDetailWithColumn(selectedItem.getAssetId(), selectedItem.getCategory());
        }
    }
}
