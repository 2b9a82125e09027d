/*
 * Handles the payment-result dialog. Confirm closes the loading helper, leaves the payment screen
 * and reloads the fragment tagged "OrderRecordersNewfragment". Cancel does nothing.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.popup.DialogActionListener;

class PaymentResultListener implements DialogActionListener{
    final PaymentModesFragment paymentFragment;
    PaymentResultListener(PaymentModesFragment paymentModesFragment) {
        this.paymentFragment = paymentModesFragment;
    }
    @Override
    public void onConfirm() {
        paymentFragment.loadingHelper.dismiss();
        paymentFragment.getFragmentManager().popBackStack();
        // 刷新数据
        OrderRecordersNewfragment orderRecordersNewfragment = (OrderRecordersNewfragment)paymentFragment.getFragmentManager().findFragmentByTag("OrderRecordersNewfragment");

        orderRecordersNewfragment.loadData();
    }

    @Override
    public void onCancel() {}

}
