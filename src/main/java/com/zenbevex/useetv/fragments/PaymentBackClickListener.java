/*
 * Handles back from the payment modes screen. It pops the back stack, then reloads the fragment
 * tagged "OrderRecordersNewfragment" so its order list is refreshed. That fragment must be
 * registered under this tag.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class PaymentBackClickListener implements View.OnClickListener{
    final PaymentModesFragment paymentFragment;
    PaymentBackClickListener(PaymentModesFragment paymentModesFragment) {
        this.paymentFragment = paymentModesFragment;
    }
    @Override
    public void onClick(View v) {
        paymentFragment.getFragmentManager().popBackStack();
        // 刷新数据
        OrderRecordersNewfragment orderRecordersNewfragment = (OrderRecordersNewfragment)paymentFragment.getFragmentManager().findFragmentByTag("OrderRecordersNewfragment");
        orderRecordersNewfragment.loadData();
    }
}
