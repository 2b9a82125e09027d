/*
 * Shows only the products whose autoContinueOption is 1. It filters fragment.productList afresh
 * for every getCount, getItem and getView, so it follows the list without keeping a copy. Rows
 * reuse the product row layout with the buy button hidden.
 */
package com.zenbevex.useetv.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevex.useetv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "renewing" list of the purchase records page: the products whose subscription renews by
 * itself (auto-continue option 1).
 */
class RecordListAdapter extends BaseAdapter {
    final OrderRecordersNewfragment fragment;

    RecordListAdapter(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a new list on every call, at the cost of one pass over productList each time; adapter
     * positions index this filtered list, not productList.
     */
    private List<OrderItem> renewing() {
        List<OrderItem> items = new ArrayList<OrderItem>();
        for (OrderItem item : fragment.productList) {
            if (item.getAutoContinueOption() == 1) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public int getCount() {
        // For example, with three products flagged 1, 0 and 1, the count is 2 and position 1 is
        // the third product.
        return fragment.productList == null ? 0 : renewing().size();
    }

    @Override
    public Object getItem(int position) {
        return renewing().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_record_item, parent, false);
            // The button is hidden only when the row is inflated; recycled rows stay hidden
            // because nothing here shows it again.
            convertView.findViewById(R.id.order_product_button).setVisibility(View.GONE);
        }
        OrderItem item = renewing().get(position);
        ((TextView) convertView.findViewById(R.id.order_product_name)).setText(item.getProductName());
        ((TextView) convertView.findViewById(R.id.order_product_desc)).setText(item.getProductDesc());
        ((TextView) convertView.findViewById(R.id.order_product_price)).setText(String.valueOf(item.getFee()));
        return convertView;
    }
}
