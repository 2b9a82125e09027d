/*
 * Applies ToastHelper's static background and text color resource ids to the toast message,
 * skipping each id that is still zero.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ToastStyler implements ToastDecorator{

	@Override
	public void decorate(LinearLayout layout,TextView message) {
		
		if (ToastHelper.backgroundRes!=0)
		message.setBackgroundResource(ToastHelper.backgroundRes);				
		
		if (ToastHelper.textColorRes !=0)
		message.setTextColor(message.getResources().getColor(ToastHelper.textColorRes));

	}
}
