/*
 * Callback for the login error log upload. It only logs the returned result and message and
 * changes no state.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.LogUploadCallback;

class LoginLogUploadCallback implements LogUploadCallback{
	final LoginManager loginImp;
	LoginLogUploadCallback(LoginManager loginImp){
		this.loginImp=loginImp;
	}

	@Override
	public void onLogUploadReturn(String result, String message) {
		Logger.info("LoginImp",
				"upload login error log result: arg0=" + result
						+ ",arg1=" + message);		
	}

}
