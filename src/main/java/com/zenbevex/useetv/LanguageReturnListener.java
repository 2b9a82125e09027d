/*
 * Language-setting callback that only logs the result code and message; unlike
 * LanguageReadyListener, it does not touch mediaFlag.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.user.SetLanguageCallback;

class LanguageReturnListener implements SetLanguageCallback{
	final LoginManager loginImp;
	LanguageReturnListener(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	
	@Override
	public void onResult(String resultCode, String errorMsg) {
		Logger.info("LoginImp",
				" onUserLanguageReturn : arg0 = " + resultCode + ",arg1 = "
						+ errorMsg);
	}

}
