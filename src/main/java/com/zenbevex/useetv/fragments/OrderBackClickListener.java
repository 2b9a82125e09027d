/*
 * Handles back from the payment screen. It pops the back stack, then reloads the fragment
 * registered under the tag "OrderRecordersNewfragment", which must be present in the same fragment
 * manager.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class OrderBackClickListener implements View.OnClickListener {
	final PaymentModesFragment paymentFragment;
	OrderBackClickListener(PaymentModesFragment paymentModesFragment) {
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
