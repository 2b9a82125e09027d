package com.zenbevex.useetv.voplayer;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class ErrorHideCallback implements PayResultCallback {
	final VOPlayerFragment fragment;

	ErrorHideCallback(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	/**
	 * 0 starts playback. On failure the order hint is shown only if its layout is not already
	 * visible (0 is View.VISIBLE).
	 */
	public void onPayResult(int i, String s) {
		if (i == 0)
			fragment.onOrderCompleted();
		else if (fragment.orderHintLayout.getVisibility() != 0) {
			fragment.showTrialEnd(fragment.trialSeconds / 60);
		}
	}
}
