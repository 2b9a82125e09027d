/*
 * Each run decrements the manager's pending-play counter. Only a run that brings it to zero or
 * below, with a renderer still paired, sends its own play command.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

class PlayCommandTask implements Runnable {
	
	PlayCommandTask(SDKDLNAMgr paramSDKDLNAMgr, Map paramMap, String paramString, DataCallback paramDataCallback)
	{
		outer = paramSDKDLNAMgr;
		param = paramMap;
		playurl = paramString;
		callback = paramDataCallback;
	}
	
    @Override
    public void run() {
	    	// If the counter starts at 3, the runs leave 2, 1 and 0, and only the third sends.
	    	outer.m_playcnt--;
	    	
	    	// only the last pending request sends the command
	    	if((outer.m_playcnt <= 0) && (outer.mPairDMR != null))
	    		outer.sendPlayCommand(param, playurl, callback);
    	}
 
    private final SDKDLNAMgr outer;

    private final Map param;
    private final String playurl;
    private final DataCallback callback;
}
