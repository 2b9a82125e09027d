package com.zenbevex.useetv.upgrade;

import com.talletia.iptvclient.android.baseclient.dlna.ResultCallback;

/**
 * Takes the app market's answer: compares its version with the installed one, or lets the app
 * carry on when there is no answer.
 */
class UpgradeCallback implements ResultCallback {
	final UpgradeChecker checker;

	UpgradeCallback(UpgradeChecker checker) {
		this.checker = checker;
	}

	@Override
	public void onResult(int code, String ret) {
		if (checker.listener == null) {
			return;
		}
		checker.appInfo = checker.query.getFirstItem();
		if (code == 0 && checker.appInfo != null) {
			checker.checkVersion(checker.appInfo.getVersionName());
		} else {
			checker.listener.onFinish();
		}
	}
}
