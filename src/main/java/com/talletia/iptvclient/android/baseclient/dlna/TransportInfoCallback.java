/*
 * Callback for transport-state query results; any of the three strings may arrive null.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

/**
 * 接口说明: 查询视频传送状态的回调接口
 */
public interface TransportInfoCallback {
    void onTransportInfo(String returnCode, String transportState, String transportStatus);
}
