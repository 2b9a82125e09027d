/*
 * Media-services callback that only logs the code and message; it does not set hlsFlag, so
 * LoginHandler's wait is not affected.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.user.StringResultCallback;

class MediaServicesLogListener implements StringResultCallback{
	final LoginManager loginImp;
	MediaServicesLogListener(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	@Override
	public void onResult(String resultCode, String errorMsg) {
		Logger.info("LoginImp",
				" onUserMediaServicesReturn : arg0 = " + resultCode
						+ ",arg1 = " + errorMsg);
	}

}
