package com.talletia.iptvclient.android.androidsdk;

class LoginFailureDispatcher implements Runnable {
	
	/**
	 * Runnable that hands both strings, unchanged and in order, to the login listener's info
	 * method.
	 */
	LoginFailureDispatcher(LoginEventForwarder paramSDKLoginMgr, String paramString1, String paramString2)
	{
		outer = paramSDKLoginMgr;
		s1 = paramString1;
		s2 = paramString2;
	}
	
	   @Override
		public void run() {
			outer.loginManager.m_instanceISDKLoginReturnListener.info(s1, s2);
		}
	   
	   private final LoginEventForwarder outer;
	   private final String s1;
	   private final String s2;
}
