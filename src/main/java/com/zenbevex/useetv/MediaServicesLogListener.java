package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.user.StringResultCallback;

/**
 * Only logs the media-services result. It sets no login flag.
 */
class MediaServicesLogListener implements StringResultCallback{
	final LoginManager loginImp;
	MediaServicesLogListener(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	@Override
	public void onResult(String arg0, String arg1) {
		Logger.info("LoginImp",
				" onUserMediaServicesReturn : arg0 = " + arg0
						+ ",arg1 = " + arg1);
	}

}
