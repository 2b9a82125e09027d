/*
 * Maps connectivity broadcasts to the manager's network state and retries proxy setup. Each
 * CONNECTIVITY_ACTION intent reads the active network and sets the state as follows: 1 when there
 * is no network, 2 for "mobile" in any case, and 3 for exactly "WIFI". When a network is present
 * and proxyState is 1, initDownloadProxy is called again.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class NetworkChangeReceiver extends BroadcastReceiver
{

    final DownloadTaskMgr taskMgr;

    NetworkChangeReceiver(DownloadTaskMgr downloadtaskmgr)
    {
        super();
        taskMgr = downloadtaskmgr;
    }

    public void onReceive(Context context, Intent intent)
    {
        String typeName = null;
        String action = intent.getAction();
        // Any other action is only logged and changes no state.
        if(!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
            Logger.debug("DownloadModule", (new StringBuilder()).append("mNetWorkReceiver action error,action is:").append(action).toString());
        }else{
            ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            if(networkinfo != null){
                typeName = networkinfo.getTypeName();
                Logger.debug("DownloadModule", (new StringBuilder()).append("NetWork Changed to:").append(typeName).toString());
                // Any other type name leaves the network state unchanged but still reaches the
                // proxy retry below.
                if(typeName.equalsIgnoreCase("mobile")){
                    taskMgr.setNetworkState(2);
                }else if(typeName.equals("WIFI")){
                    taskMgr.setNetworkState(3);
                }

                // State 1 is what DownloadProxyInitTask leaves after a failed init, so a failed
                // setup is retried on the next change to a live network; states 2 and 3 skip this.
                if(taskMgr.proxyState ==  1){
                    taskMgr.initDownloadProxy();
                }
            }else{
                // With no active network, typeName is still null, so the log prints "null".
                taskMgr.setNetworkState(1);
                Logger.debug("DownloadModule", (new StringBuilder()).append("NetWork Changed to:").append(typeName).toString());
            }

        }
    }
}
