/*
 * Hands one login result to the login manager's listener, choosing the callback by result code.
 * The heartbeat code goes to onLoginResult with only the two strings. Any other code goes to
 * onLoginNotify.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class LoginHeartbeatTask implements Runnable {
	
	LoginHeartbeatTask(LoginCallbackForwarder paramSDKLoginMgr,
			int paramInt, String paramString1, String paramString2
			)
	{
		outer = paramSDKLoginMgr;
		resultCode = paramInt;
		s1 = paramString1;
		s2 = paramString2;
	}
	
@Override
public void run() {
	// 1300 marks a heartbeat response
	if(1300 == resultCode)
	{
	// Heartbeat replies are logged locally and then sent to onLoginResult without the code.
	Logger.log("SDKLoginMgr", "heartbeat response, result code is " + s1 + " , msg is " + s2);
    outer.loginManager.m_instanceISDKLoginReturnListener.onLoginResult(s1, s2);
	}
	else
	{
		// Unlike the heartbeat branch, this passes the numeric code through as the first argument.
		outer.loginManager.m_instanceISDKLoginReturnListener.onLoginNotify(resultCode, s1, s2);
    }
}
private final LoginCallbackForwarder outer;
private final int resultCode;
private final String s1;
private final String s2;

}
