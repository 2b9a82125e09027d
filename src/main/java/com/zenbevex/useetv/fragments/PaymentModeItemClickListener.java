/*
 * Stores the tapped row as the fragment's selectedIndex, which PayButtonClickListener later uses
 * to pick the category id. The list is then redrawn so it shows the new selection.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class PaymentModeItemClickListener implements AdapterView.OnItemClickListener{
    final PaymentModesFragment paymentFragment;
    PaymentModeItemClickListener(PaymentModesFragment paymentModesFragment) {
        this.paymentFragment = paymentModesFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        Logger.debug(PaymentModesFragment.TAG, "@@@postion = " + postion);
        paymentFragment.selectedIndex = postion;

        paymentFragment.paymentModeAdapter.notifyDataSetChanged();
    }
}
