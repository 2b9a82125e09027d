/*
 * Hands the OrderInfo at the tapped position of an android.widget.AdapterView to
 * fragment.resultCallback.onItemSelected. The adapter must hold OrderInfo items, or the cast
 * throws ClassCastException.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class DynamicItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicColumnFragment fragment;

    DynamicItemClickListener(DynamicColumnFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
            int position, long id) {
        OrderInfo orderInfo = (OrderInfo) parent.getItemAtPosition(position);
        fragment.resultCallback.onItemSelected(orderInfo);
    }
}
