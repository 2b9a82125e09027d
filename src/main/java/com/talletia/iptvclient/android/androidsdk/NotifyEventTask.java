/*
 * Runnable that forwards the stored event map to the manager's notify callback under status code
 * 16.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

class NotifyEventTask implements Runnable {
	
	NotifyEventTask (SDKDLNAMgr paramSDKDLNAMgr, Map paramMap)
	{
		outer = paramSDKDLNAMgr;
		notifyEvent = paramMap;
	}
	
	@Override
	public void run() {
		outer.mNotifyCallback.onStatus(16, notifyEvent);	
	}
	
    private final SDKDLNAMgr outer;
    private final Map notifyEvent;
}
