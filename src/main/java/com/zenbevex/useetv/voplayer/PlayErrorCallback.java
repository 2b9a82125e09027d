package com.zenbevex.useetv.voplayer;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class PlayErrorCallback implements PayResultCallback {
	final VOPlayerFragment fragment;

	PlayErrorCallback(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	/**
	 * 0 means success. On failure, a visible order hint layout (0 is View.VISIBLE) is cleared with
	 * its info panels and playback resumes; otherwise the order hint is shown.
	 */
	public void onPayResult(int i, String s) {
		if (i == 0)
			fragment.onOrderCompleted();
		else if (fragment.orderHintLayout.getVisibility() == 0) {
			fragment.orderHintLayout.setVisibility(View.GONE);
			fragment.fullTrialLayout.setVisibility(View.GONE);
			fragment.smallTrialLayout.setVisibility(View.GONE);
			fragment.resumePlayback();
		} else {
			fragment.showTrialEnd(fragment.trialSeconds / 60);
		}
	}
}
