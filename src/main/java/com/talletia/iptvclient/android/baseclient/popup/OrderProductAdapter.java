/*
 * List adapter over the order popup's products list that draws each product as a row with a radio
 * button, a price, a description and a validity period. Prices are the fee divided by the portal
 * feeRate, formatted to two decimals. The text depends on the purchase type. For per-use types the
 * row also overwrites the product's name in the shared list with the popup's payWayHint, and the
 * later confirmation steps read that name. The radio button mirrors the popup's selectedIndex.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.servicesdk.auth.Product;

import java.text.DecimalFormat;

class OrderProductAdapter extends BaseAdapter {
    final VideoOrderPopup dialog;

    private LayoutInflater inflater;

    /**
     * This is rebuilt, or taken from the recycled view's tag, on each getView call, so it only
     * holds the row being drawn.
     */
    private ViewHolder holder;
    private Context context;

    public OrderProductAdapter(VideoOrderPopup dialog, Context context) {
        this.dialog = dialog;

        this.context = context;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dialog.products.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they shift whenever products changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        holder = new ViewHolder(this);

        // A fresh row is inflated only when no recycled view is passed; a recycled row brings its
        // holder back through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_product_item, null);

            holder.radioButton = (RadioButton) convertView.findViewById(R.id.order_radio);
            convertView.setTag(holder);

            holder.titleText = (TextView) convertView.findViewById(R.id.product_free);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.product_describe);
            holder.detailText = (TextView) convertView.findViewById(R.id.product_date);

            DisplayHelper.adaptView(holder.radioButton);
            DisplayHelper.adaptView(holder.titleText);
            DisplayHelper.adaptView(holder.subtitleText);
            DisplayHelper.adaptView(holder.detailText);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Product product = dialog.products.get(position);

        // feeRate is read and parsed for every row, and a missing or non-numeric feeRate or fee
        // makes parseFloat throw.
        float rate = Float.parseFloat(AccessLocalInfo.getPortalPropertyValueDirectly("feeRate"));
        float price = Float.parseFloat(product.getFee());

        DecimalFormat df = new DecimalFormat("#0.00");
        // 按次 计费
        if ("1".equals(product.getPurchaseType()) || "3".equals(product.getPurchaseType())) {
            holder.subtitleText.setText(R.string.play_by_time);

            // This rename changes the shared Product. Once this row has been drawn,
            // ConfirmPriceListener and OrderConfirmListener show payWayHint as the name.
            dialog.products.get(position).setProductName(dialog.payWayHint);
            holder.titleText.setText("\uffe5" + df.format(price / rate));
            // With rental unit 0 the term is shown in the time_min unit below 60, in whole hours
            // up to 4320 (72 hours) and in days above that. For example, 45 gives 45, 90 gives 1
            // hour and 4321 gives 3 days. A non-numeric term makes parseInt throw.
            if ("0".equals(product.getRentalUnit())) {
                int period = Integer.parseInt(product.getRentalTerm());
                String dateStr;
                if (period <= 0) {
                    dateStr = "0" + this.dialog.activity.getString(R.string.time_min);
                } else if (period < 60) {
                    dateStr = period + this.dialog.activity.getString(R.string.time_min);
                } else if (period <= 4320) {
                    dateStr = period / 60 + this.dialog.activity.getString(R.string.time_hour);
                } else {
                    dateStr = period / 60 / 24 + this.dialog.activity.getString(R.string.time_day);
                }
                holder.detailText.setText(dateStr + this.dialog.activity.getString(R.string.valid));
            } else {
                // Other units show the raw term followed by the popup's timeUnitLabel for that
                // unit.
                holder.detailText.setText(product.getRentalTerm() + this.dialog.timeUnitLabel(product.getRentalUnit())
                        + this.dialog.activity.getString(R.string.valid));
            }

        }
        // 包周期 计费
        else if ("0".equals(product.getPurchaseType())) {
            holder.subtitleText.setText(dialog.products.get(position).getProductName());

            // A product whose code is in monthProductId gets a per-month price and the fixed
            // vip_product_date text instead of a computed period.
            if (this.dialog.monthProductId.contains(dialog.products.get(position).getProductCode())) {
                holder.titleText.setText("\uffe5" + df.format(price / rate)
                        + "/" + this.dialog.activity.getString(R.string.time_month));
                holder.detailText.setText(R.string.vip_product_date);
            } else {
                holder.titleText.setText("\uffe5" + df.format(price / rate));

                if ("0".equals(product.getRentalUnit())) {
                    int period = Integer.parseInt(product.getRentalTerm());
                    String dateStr;
                    if (period <= 0) {
                        dateStr = "0" + this.dialog.activity.getString(R.string.time_min);
                    } else if (period < 60) {
                        dateStr = period + this.dialog.activity.getString(R.string.time_min);
                    } else if (period <= 4320) {
                        dateStr = period / 60 + this.dialog.activity.getString(R.string.time_hour);
                    } else {
                        dateStr = period / 60 / 24 + this.dialog.activity.getString(R.string.time_day);
                    }
                    holder.detailText.setText(dateStr + this.dialog.activity.getString(R.string.valid));
                } else {
                    holder.detailText.setText(product.getRentalTerm() + this.dialog.timeUnitLabel(product.getRentalUnit())
                            + this.dialog.activity.getString(R.string.valid));
                }

            }

            holder.subtitleText.setText(product.getProductName());
        }
        else if ("2".equals(product.getPurchaseType())) {
            holder.subtitleText.setText(product.getProductName());
        }

        // The listener is attached before setChecked, so a checked-state change made just below
        // reaches the listener for this position rather than the one left from the row's earlier
        // use.
        holder.radioButton.setOnCheckedChangeListener(new PaymentCheckListener(this, position));

        // Only the row at selectedIndex is checked. Every other row is explicitly unchecked,
        // because a recycled view may still be checked.
        if (this.dialog.selectedIndex == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        return convertView;
    }
}
