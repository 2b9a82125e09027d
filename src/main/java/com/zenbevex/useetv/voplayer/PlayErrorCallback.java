package com.zenbevex.useetv.voplayer;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class PlayErrorCallback implements PayResultCallback {
	final VOPlayerFragment fragment;

	PlayErrorCallback(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	/**
	 * 0 means success. On failure, a visible error layout (0 is View.VISIBLE) is cleared with its
	 * info panels and playback resumes; otherwise the error is shown.
	 */
	public void onPayResult(int i, String s) {
		if (i == 0)
			fragment.onPlaybackStarted();
		else if (fragment.errorLayout.getVisibility() == 0) {
			fragment.errorLayout.setVisibility(View.GONE);
			fragment.infoLayout.setVisibility(View.GONE);
			fragment.rightInfoLayout.setVisibility(View.GONE);
			fragment.resumeAfterError();
		} else {
			fragment.showError();
		}
	}
}
