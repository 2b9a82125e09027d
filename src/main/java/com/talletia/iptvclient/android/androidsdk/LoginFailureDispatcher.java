package com.talletia.iptvclient.android.androidsdk;

class LoginFailureDispatcher implements Runnable {
	
	/**
	 * Runnable that hands both strings, unchanged and in order, to the login listener's
	 * onLogoutResult method.
	 */
	LoginFailureDispatcher(LoginEventForwarder forwarder, String code, String message)
	{
		outer = forwarder;
		this.code = code;
		this.message = message;
	}
	
	   @Override
		public void run() {
			outer.loginManager.m_instanceISDKLoginReturnListener.onLogoutResult(code, message);
		}
	   
	   private final LoginEventForwarder outer;
	   private final String code;
	   private final String message;
}
