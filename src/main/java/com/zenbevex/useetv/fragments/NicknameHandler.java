/*
 * Turns nickname-change outcome codes into user feedback, on the thread whose looper this handler
 * was created on. Code 0 shows the success toast, logs, and pops the back stack. Code 1 shows the
 * failure toast. Code 2 shows the failure text followed by the literal "http code". Any other what
 * value is ignored.
 */
package com.zenbevex.useetv.fragments;

import android.os.Handler;
import android.os.Message;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

class NicknameHandler extends Handler {
	final AccountChangeNicknameFragment fragment;

	NicknameHandler(final AccountChangeNicknameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String strMsg;
		switch (msg.what) {
		case 0:
			ToastNotifier.getInstance().showMessage(R.string.changeNicknameSuccessed);
			Logger.debug("AccountChangeNicknameFragment",
					"Change user nickname sucess!");
			fragment.getFragmentManager().popBackStack();
			break;
		case 1:
			ToastNotifier.getInstance().showMessage(R.string.changeNicknameFialed);
			break;
		case 2:
			strMsg = fragment.getResources().getString(R.string.changeNicknameFialed) + "http code";
			ToastNotifier.getInstance().showMessage(strMsg);
			break;
		}
	}
}
