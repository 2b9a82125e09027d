/*
 * Static helpers over ConnectivityManager: one reports whether any network is connected, the other
 * maps the active network to a NetType.
 */
package com.talletia.iptvclient.android.baseclient.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] nets = manager.getAllNetworkInfo();
        if (nets != null) {
            int i = 0;
            // Stops at the first entry in CONNECTED state; a null array leaves the result false.
            while (i < nets.length) {
                if (nets[i].getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        return connected;
    }

    public static NetType getNetworkType(Context context) {
        NetType netType = NetType.noneNet;
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            return netType;
        }
        int type = info.getType();
        // 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; any other type falls through
        // to noneNet.
        if (type == 0) {
            String apn = info.getExtraInfo();
            // Mobile data counts as CMNET only when the APN extra info is "cmnet" in any letter
            // case, so "CMNET" gives CMNET while a missing APN or a name such as "internet" gives
            // CMWAP.
            if (apn == null || !apn.toLowerCase().equals("cmnet")) {
                return NetType.CMWAP;
            }
            return NetType.CMNET;
        } else if (type == 1) {
            return NetType.wifi;
        } else {
            return netType;
        }
    }
}
