/*
 * Listens for system connectivity-change broadcasts and records on the owning MainActivity whether
 * a network is available. When none is, it also closes the TCP link of the RemoteClient singleton.
 * Availability is checked through the activity's mConnectivityManager field, which connectToRemote
 * assigns.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.zenbevex.useetv.remote.client.RemoteClient;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;

class ConnectivityReceiver extends BroadcastReceiver
{
    final MainActivity activity;

    ConnectivityReceiver(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Only the connectivity action is handled; any other action delivered here is ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            Log.d("mark", "");
            if (NetworkChecker.isNetworkAvailable(this.activity.mConnectivityManager))
            {
                this.activity.connectivityAvailable = true;
            }
            else
            {
                this.activity.connectivityAvailable = false;
                // Beyond clearing the flag, a lost network closes the TCP link of the process-wide
                // RemoteClient singleton.
                RemoteClient.getInstance().disconnectTcp();
            }
        }
    }
}
