/*
 * Holds the row views of one order record in OrderRecordersNewfragment's list, plus a reference to
 * that fragment. The view fields start null and are assigned from outside this class.
 */
package com.zenbevex.useetv.fragments;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class OrderRecorderViewHolder extends ViewHolder {
    LinearLayout container;
    TextView tagView;
    TextView nameView;
    Button deleteButton;
    TextView dateView;
    TextView timeView;
    TextView infoView;
    TextView countView;
    TextView priceView;
    TextView statusView;
    final OrderRecordersNewfragment orderRecordersFragment;

    OrderRecorderViewHolder(OrderRecordersNewfragment newfragment) {
        super();
        orderRecordersFragment = newfragment;
    }
}
