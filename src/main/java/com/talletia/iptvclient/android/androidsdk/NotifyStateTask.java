/*
 * Runnable that forwards the stored state map to the manager's notify callback under status code
 * 16, the code NotifyEventTask also uses.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

class NotifyStateTask implements Runnable {
	
	NotifyStateTask(SDKDLNAMgr paramSDKDLNAMgr, Map paramMap)
	{
		outer = paramSDKDLNAMgr;
		notifyState = paramMap;
	}
	
	@Override
	public void run() {
		outer.mNotifyCallback.onStatus(16, notifyState);
	}
	
    private final SDKDLNAMgr outer;
    private final Map notifyState;
}
