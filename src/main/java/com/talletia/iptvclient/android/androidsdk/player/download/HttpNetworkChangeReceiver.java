/*
 * Reacts to connectivity broadcasts by telling a DownloadTaskMgrHttp which network is active and
 * refreshing the interface type its download operator uses. When downloadMode is 1 and a network
 * is present, the local proxy is reinitialised as well.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * 监听网络状态的广播类
 */
class HttpNetworkChangeReceiver extends BroadcastReceiver
{
    final DownloadTaskMgrHttp taskMgr;

    HttpNetworkChangeReceiver(DownloadTaskMgrHttp taskmgr)
    {
        super();
        this.taskMgr = taskmgr;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // Any other action is logged and ignored before the interface type is touched.
        if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            Logger.debug("DownloadTaskMgr",
                    "mNetWorkReceiver action error,action is:" + action);
            return;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
        {
            String typeName = info.getTypeName();
            Logger.debug("DownloadTaskMgr", "NetWork Changed to:" + typeName);
            // Mobile matches in any letter case, but WIFI only in upper case. A type matching
            // neither check sends no onNetworkChanged call, though the proxy and interface steps
            // still run.
            if (typeName.equalsIgnoreCase("mobile"))
            {
                taskMgr.onNetworkChanged(2);
            }
            else if (typeName.equals("WIFI"))
            {
                taskMgr.onNetworkChanged(3);
            }
            if (taskMgr.downloadMode == 1)
            {
                taskMgr.reinitProxy();
            }
        }
        else
        {
            taskMgr.onNetworkChanged(1);
            Logger.debug("DownloadTaskMgr", "NetWork Changed to:null");
        }
        // Reached for every connectivity broadcast that passes the action check, including when no
        // network is active.
        String interfaceType = taskMgr.getInterfaceType();
        taskMgr.downloadOperator.setInterfaceType(interfaceType);
    }
}
