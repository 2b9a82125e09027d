package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * A device found by the DLNA stack (renderer or media server), keyed by its UDN.
 */
public class Device extends DeviceItem {

    public String getMacAddress() {
        return getMacAddr();
    }
}
