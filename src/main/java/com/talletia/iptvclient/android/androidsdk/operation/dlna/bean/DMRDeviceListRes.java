/*
 * Holds a totalcount string and an array of DeviceItem entries, read and written only through
 * accessors; the count is kept as text and never compared with the array length.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DMRDeviceListRes {

    String totalcount;
    
    DeviceItem[] DeviceItem; 

    public DeviceItem[] getDeviceItem() {
        return DeviceItem;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setDeviceItem(DeviceItem[] deviceItem) {
        DeviceItem = deviceItem;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }
    
}
