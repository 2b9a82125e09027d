/*
 * Reacts to connectivity broadcasts by clearing the DLNA manager's cache. When the active network
 * is a connected Wi-Fi or mobile network, it also refreshes the manager's local IP and rebuilds
 * the DLNA object from the manager's stored host, port, user and device settings. Wi-Fi reads the
 * address through the WifiManager, while mobile uses the no-argument lookup.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.DLNAObjectFactory;

class NetworkChangeReceiver extends BroadcastReceiver {
	
	NetworkChangeReceiver(SDKDLNAMgr paramSDKDLNAMgr)
	{
		super();
		outer = paramSDKDLNAMgr;
	}
	
    @Override
    public void onReceive(Context context, Intent intent) {
	// A null context skips everything, including the cache clear.
	if(context != null)
	{
    ConnectivityManager connectMgr = (ConnectivityManager) 
    context.getSystemService(Context.CONNECTIVITY_SERVICE);
    
    NetworkInfo mobNetInfo = connectMgr.getActiveNetworkInfo();
    // The cache is cleared even when no network is active, or the network is neither Wi-Fi nor
    // mobile.
    outer.clearCache();
    if (mobNetInfo != null && (mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI)){
        // Any state other than CONNECTED leaves only the cleared cache.
        if (mobNetInfo.getState().equals(NetworkInfo.State.CONNECTED))
        {
            	try
            	{
            	outer.mLocalIP = new NetworkChecker().getLocalIpAddress((WifiManager)context.getSystemService(Context.WIFI_SERVICE));

                DLNAObjectFactory.createObject(outer.mLocalIP, outer.multiHost, outer.multiPort, outer.userid, outer.usertoken, outer.opflag, outer.needdlna
                        , outer.devflag, outer.deviceid);
            	} catch(Exception e) {
            		// Exceptions are logged with their stack trace and swallowed. If createObject
            		// throws, mLocalIP has already been updated.
            		Logger.log(SDKDLNAMgr.LOG_TAG, "handleMessage error :" + e.getMessage());
            		
            		for (StackTraceElement ste : e.getStackTrace()) {  
            			Logger.log(SDKDLNAMgr.LOG_TAG, ste.toString());
            		}
            	}
        }
    }else if(mobNetInfo != null && (mobNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)){
        if (mobNetInfo.getState().equals(NetworkInfo.State.CONNECTED))
        {
        	try
        	{
        outer.mLocalIP = new NetworkChecker().getLocalIpAddress();

        DLNAObjectFactory.createObject(outer.mLocalIP, outer.multiHost, outer.multiPort, outer.userid, outer.usertoken, outer.opflag, outer.needdlna
                    , outer.devflag, outer.deviceid);
        	} catch(Exception e) {
        		Logger.log(SDKDLNAMgr.LOG_TAG, "handleMessage error :" + e.getMessage());
        		
        		for (StackTraceElement ste : e.getStackTrace()) {  
        			Logger.log(SDKDLNAMgr.LOG_TAG, ste.toString());
        		}
        	}
        }
    }
  }
    }
    private final SDKDLNAMgr outer;
}
