package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * The page's buy button: opens the payment page for the monthly product.
 */
class PayClickListener implements View.OnClickListener {
    final OrderRecordersNewfragment fragment;

    PayClickListener(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        for (OrderItem item : fragment.productList) {
            if (fragment.isMonthProduct(item)) {
                fragment.openPaymentModes("", "", "", "", item);
                return;
            }
        }
    }
}
