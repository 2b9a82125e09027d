/*
 * Runs one DLNA heartbeat step and reposts itself on the manager's handler every 30 seconds, until
 * the manager's heartbeat flag is cleared.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class HeartbeatTask implements Runnable {
	
	HeartbeatTask(SDKDLNAMgr paramSDKDLNAMgr)
	{
		outer = paramSDKDLNAMgr;
	}
	
        @Override
        public void run() {
        	Logger.log(SDKDLNAMgr.LOG_TAG, "start dlna heatbeat:" + outer.mbHeartbeatFlag);
        	// Without a paired renderer the load is skipped, but the task still reposts itself.
        	if(outer.mPairDMR != null)
            outer.mHeartbeatLoader.load();
        	
        	// reschedule itself while the heartbeat is enabled
        	if(outer.mbHeartbeatFlag)
        	SDKDLNAMgr.mHandler.postDelayed(this, 30000L);
        	
        	Logger.log(SDKDLNAMgr.LOG_TAG, "end dlna heatbeat");
        }
    private final SDKDLNAMgr outer;
}
