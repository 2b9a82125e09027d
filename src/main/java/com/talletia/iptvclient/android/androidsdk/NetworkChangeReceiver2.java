/*
 * Restarts the native MES client whenever a connectivity broadcast arrives. It uses the connection
 * settings in MesManager's static SDK configuration plus a flag describing the current network.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.MesMsgNativeSDK;

class NetworkChangeReceiver2 extends BroadcastReceiver {
    final MesManager owner;

    NetworkChangeReceiver2(MesManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String networkFlag = null;
        if (context != null) {
            int networkType = new NetworkChecker().getNetworkType((ConnectivityManager) context.getSystemService("connectivity"));
            networkFlag = "0";
            // Types 0 and 2 through 5 map to "1" and type 1 maps to "2"; any other type keeps the
            // default "0".
            switch (networkType) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5: {
                    networkFlag = "1";
                    break;
                }
                case 1: {
                    networkFlag = "2";
                    break;
                }
            }
        }

        // A null context leaves the flag null, so no restart is attempted.
        if (networkFlag != null) {
            Logger.debug(MesManager.LOG_TAG, "restart mes_client");
            SDKConfiguration config = MesManager.sdkConfig;
            int result = MesMsgNativeSDK.InitMESClient(config.mesServerAddress, config.mesServerPort, config.mesUserId, config.mesUserToken, config.mesDeviceId, config.mesClientVersion, networkFlag);
            // The native return code is only logged and not acted on.
            Logger.debug(MesManager.LOG_TAG, "" + result);
        }

    }
}
