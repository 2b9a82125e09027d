/*
 * Base listener with empty hooks, so subclasses override only the network events they need.
 */
package com.talletia.iptvclient.android.baseclient.netstate;

public class NetStateCallback {
    public void onNetworkChanged() {
    }

    public void onNetworkTypeChanged(NetType netType) {
    }
}
