/*
 * Keeps a single process-wide receiver for the connectivity broadcast, registered on the
 * application context, together with a static observer list and the last network type seen.
 * initNetworkState needs to run before the first broadcast; otherwise the first change is compared
 * against noneNet. On each broadcast, each observer gets onNetworkChanged while there is no
 * connection, and onNetworkTypeChanged when the type differs from the previous one.
 */
package com.talletia.iptvclient.android.baseclient.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes and tells the registered observers that the network changed and,
 * when it did, to which type.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private static final List<NetStateCallback> observers = new ArrayList<NetStateCallback>();
    private static NetworkStateReceiver receiver;
    private static NetType netType = NetType.noneNet;

    public static void initNetworkState(Context context) {
        netType = NetworkUtil.getNetworkType(context);
    }

    public static void registerObserver(NetStateCallback observer) {
        synchronized (observers) {
            // Registering the same observer twice leaves one entry.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        // A second call does nothing while a receiver is registered.
        if (receiver == null) {
            receiver = new NetworkStateReceiver();
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregisterNetworkStateReceiver(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetType type = NetworkUtil.getNetworkType(context);
        // Read once before the loop, so every observer is given the same type.
        boolean typeChanged = type != netType;
        netType = type;
        List<NetStateCallback> targets;
        synchronized (observers) {
            // Copied under the lock, so observers can register during their callbacks without
            // changing the list being iterated.
            targets = new ArrayList<NetStateCallback>(observers);
        }
        for (NetStateCallback observer : targets) {
            if (!NetworkUtil.isNetworkConnected(context)) {
                observer.onNetworkChanged();
            }
            if (typeChanged) {
                observer.onNetworkTypeChanged(type);
            }
        }
    }
}
