/*
 * Turns the purchase records page's productList into rows, reading the list from the fragment on
 * every call so the rows follow whatever QueryCallback last loaded. Rows are recycled: the holder
 * on a reused row is rebound to the new position's product, and the buy listener is replaced each
 * time so it opens payment for the current row's item.
 */
package com.zenbevex.useetv.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevex.useetv.R;

/**
 * The products of the purchase records page: name, description and price, with a button that
 * opens the payment page for that product.
 */
class ProductListAdapter extends BaseAdapter {
    final OrderRecordersNewfragment fragment;

    ProductListAdapter(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.productList == null ? 0 : fragment.productList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // MovieViewHolder's title, subtitle and rating views are reused here for the product's
        // name, description and price.
        MovieViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_record_item, parent, false);
            holder = new MovieViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.order_product_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.order_product_desc);
            holder.ratingView = (TextView) convertView.findViewById(R.id.order_product_price);
            holder.actionButton = (Button) convertView.findViewById(R.id.order_product_button);
            // The tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (MovieViewHolder) convertView.getTag();
        }
        final OrderItem item = fragment.productList.get(position);
        holder.titleView.setText(item.getProductName());
        holder.subtitleView.setText(item.getProductDesc());
        // String.valueOf prints the float as is, for example 30.0 for a fee of 30, with no
        // currency or rounding.
        holder.ratingView.setText(String.valueOf(item.getFee()));
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the product item is passed; the four leading arguments are empty, as in
                // PayClickListener's call.
                fragment.openPaymentModes("", "", "", "", item);
            }
        });
        return convertView;
    }
}
