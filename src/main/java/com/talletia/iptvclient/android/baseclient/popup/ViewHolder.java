/*
 * Holds the title, subtitle, detail text and radio button views of one row, together with the
 * OrderProductAdapter passed in.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.widget.RadioButton;
import android.widget.TextView;

public class ViewHolder
{
    public TextView detailText;

    public TextView titleText;

    public TextView subtitleText;

    public RadioButton radioButton;

    final OrderProductAdapter adapter;

    public ViewHolder(OrderProductAdapter adapter)
    {
        this.adapter = adapter;
    }
}
