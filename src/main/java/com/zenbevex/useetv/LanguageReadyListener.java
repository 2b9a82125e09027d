/*
 * Language-setting callback that sets the login manager's mediaFlag to true whatever the result
 * code, then logs the code and message.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.user.SetLanguageCallback;

class LanguageReadyListener implements SetLanguageCallback{
	final LoginManager loginImp;
	LanguageReadyListener(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	@Override
	public void onResult(String resultCode, String errorMsg) {
		// LoginHandler keeps polling until both this flag and hlsFlag are true.
		loginImp.mediaFlag=true;
		Logger.info("LoginImp",
				" onUserLanguageReturn : arg0 = " + resultCode + ",arg1 = "
						+ errorMsg);
	}

}
