/*
 * Values returned by NetworkUtil.getNetworkType; noneNet covers both no active network and
 * unrecognized types.
 */
package com.talletia.iptvclient.android.baseclient.netstate;

public enum NetType {
    wifi,
    CMNET,
    CMWAP,
    noneNet
}
