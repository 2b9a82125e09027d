/*
 * Does the same for the it.sephiroth library AdapterView: the tapped item, cast to OrderInfo, goes
 * to fragment.resultCallback.onItemSelected. An item of any other type makes the cast throw
 * ClassCastException.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import it.sephiroth.android.library.widget.AdapterView;

class DynamicLibItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicColumnFragment fragment;

    DynamicLibItemClickListener(DynamicColumnFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v,
            int position, long id) {
        OrderInfo orderInfo = (OrderInfo) parent.getItemAtPosition(position);
        fragment.resultCallback.onItemSelected(orderInfo);
    }
}
