/*
 * Media-services callback that sets hlsFlag to true for any result, then logs it; LoginHandler
 * reports the login result once this flag and mediaFlag are both set.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.user.StringResultCallback;

class MediaServicesReadyListener implements StringResultCallback{
	final LoginManager loginImp;
	MediaServicesReadyListener(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	@Override
	public void onResult(String resultCode, String errorMsg) {
		loginImp.hlsFlag=true;
		Logger.info("LoginImp",
				" onUserMediaServicesReturn : arg0 = " + resultCode
						+ ",arg1 = " + errorMsg);
	}

}
