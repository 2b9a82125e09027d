/*
 * Pairs one DMRDeviceListRes with one DMSDeviceListRes; each field shares its type's name, and
 * inside the setters the bare name resolves to the field.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DeviceListRes {

    DMRDeviceListRes DMRDeviceListRes;
    
    DMSDeviceListRes DMSDeviceListRes;

    public DMRDeviceListRes getDMRDeviceListRes() {
        return DMRDeviceListRes;
    }

    public DMSDeviceListRes getDMSDeviceListRes() {
        return DMSDeviceListRes;
    }

    public void setDMRDeviceListRes(DMRDeviceListRes dMRDeviceListRes) {
        DMRDeviceListRes = dMRDeviceListRes;
    }

    public void setDMSDeviceListRes(DMSDeviceListRes dMSDeviceListRes) {
        DMSDeviceListRes = dMSDeviceListRes;
    }
}
