/*
 * Lists the product's payment modes for the payment page, reading the category ids and the
 * selected index from the fragment on every call. The adapter caches neither, so the fragment has
 * to call notifyDataSetChanged after changing them for the list to redraw.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevex.useetv.R;

/**
 * The product's payment modes (its order type's category ids, "1" = the TV bill, others Alipay),
 * the chosen one marked.
 */
class PaymentModeAdapter extends BaseAdapter {
    final PaymentModesFragment fragment;
    private final Context context;

    PaymentModeAdapter(PaymentModesFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null id array gives an empty list instead of failing.
        return fragment.categoryIds == null ? 0 : fragment.categoryIds.length;
    }

    @Override
    public Object getItem(int position) {
        return fragment.categoryIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.payment_mode_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.payment_mode_name)).setText(
                "1".equals(fragment.categoryIds[position]) ? R.string.fragb_pay_bill : R.string.fragb_pay_alipay);
        // INVISIBLE keeps the mark's space, so the names stay aligned; a selectedIndex outside 0
        // to count-1 marks no row.
        convertView.findViewById(R.id.payment_mode_mark).setVisibility(
                position == fragment.selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
