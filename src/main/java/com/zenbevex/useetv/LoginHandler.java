package com.zenbevex.useetv;

import android.os.Handler;
import android.os.Message;

/**
 * Reports the login result once both readiness flags are set.
 */
class LoginHandler extends Handler{
	final LoginManager loginImp;
	LoginHandler(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	@Override
	public void handleMessage(Message msg) {
		if (loginImp.mediaFlag && loginImp.hlsFlag) {
			loginImp.loginListener.onResult(loginImp.loginCode,loginImp.loginMessage);
		}else{
			// Polls every 100 ms until mediaFlag and hlsFlag are both true.
			loginImp.handler.sendEmptyMessageDelayed(0, 100);
		}
		
	}
	

}
