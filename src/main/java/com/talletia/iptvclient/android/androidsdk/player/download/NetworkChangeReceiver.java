/*
 * Forwards connectivity broadcasts to a DownloadTaskMgr as network codes: 1 when no network is
 * active, 2 for mobile and 3 for WIFI. When a network is present and drmState is 1, it also starts
 * the downloads.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class NetworkChangeReceiver extends BroadcastReceiver
{
    final DownloadTaskMgr taskMgr;

    NetworkChangeReceiver(DownloadTaskMgr taskmgr)
    {
        super();
        this.taskMgr = taskmgr;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            Logger.debug("DownloadModule",
                    (new StringBuilder()).append("mNetWorkReceiver action error,action is:")
                            .append(action).toString());
            return;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
        {
            String typeName = info.getTypeName();
            Logger.debug("DownloadModule", (new StringBuilder()).append("NetWork Changed to:")
                    .append(typeName).toString());
            // Only the mobile check ignores letter case. A type spelled in another case than WIFI,
            // or any other type, changes no network code but can still start downloads.
            if (typeName.equalsIgnoreCase("mobile"))
            {
                taskMgr.onNetworkChanged(2);
            }
            else if (typeName.equals("WIFI"))
            {
                taskMgr.onNetworkChanged(3);
            }
            // Checked for any active network, not only the two mapped types; drmState 1 is not one
            // of the values DrmInitTask writes, which are 2, 3 and 4.
            if (taskMgr.drmState == 1)
                taskMgr.startDownloads();
        }
        else
        {
            taskMgr.onNetworkChanged(1);
            Logger.debug("DownloadModule", "NetWork Changed to:null");
        }
    }
}
