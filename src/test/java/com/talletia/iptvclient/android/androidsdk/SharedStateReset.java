package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;

import java.lang.reflect.Field;

/**
 * Resets app-wide state that an earlier test class leaves behind in the shared JVM. Each test runs with a new
 * Application, so a receiver that a singleton registered in an earlier test's Application cannot be unregistered
 * from the new one: the singleton forgets it, as a new process would start without it.
 */
public final class SharedStateReset {

    private SharedStateReset() {
    }

    /** SDKDLNAMgr forgets the network receiver of an earlier test's Application. */
    public static void forgetDlnaNetworkReceiver() throws Exception {
        Field receiver = SDKDLNAMgr.class.getDeclaredField("networkReceiver");
        receiver.setAccessible(true);
        receiver.set(SDKDLNAMgr.getInstance(), null);
    }

    /** NetworkStateReceiver forgets the receiver it registered in an earlier test's Application. */
    public static void forgetNetworkStateReceiver() throws Exception {
        Field receiver = NetworkStateReceiver.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
    }
}
