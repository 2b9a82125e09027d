/*
 * Carries the text fields of one device entry: STBName, UserID, DeviceID, STBLanguage,
 * FriendlyName, MacAddr and UDN. Each field has one getter and one setter. No value is parsed or
 * validated, so a MAC address or language keeps whatever format its producer supplied, and unset
 * fields stay null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

public class DeviceItem {

    /**
     * Fields are package-private, so code in this package can read them without the accessors.
     */
    String STBName;

    String UserID;

    String DeviceID;

    String STBLanguage;

    String FriendlyName;

    String MacAddr;

    String UDN;

    public String getDeviceID() {
        return DeviceID;
    }

    public String getFriendlyName() {
        return FriendlyName;
    }

    public String getMacAddr() {
        return MacAddr;
    }

    public String getSTBLanguage() {
        return STBLanguage;
    }

    public String getSTBName() {
        return STBName;
    }

    public String getUDN() {
        return UDN;
    }

    public String getUserID() {
        return UserID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setFriendlyName(String friendlyName) {
        FriendlyName = friendlyName;
    }

    public void setMacAddr(String macAddr) {
        MacAddr = macAddr;
    }

    public void setSTBLanguage(String sTBLanguage) {
        STBLanguage = sTBLanguage;
    }

    public void setSTBName(String sTBName) {
        STBName = sTBName;
    }

    public void setUDN(String uDN) {
        UDN = uDN;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

}
