/*
 * Maps one program entry onto string fields. The entry comes as a map with lowercase keys such as
 * "prevuecode" and "begintime". getProgramName and getStartTime return prevueName and beginTime
 * under a second pair of names.
 */
package com.talletia.servicesdk.epg.model;

import java.util.Map;

public class PreviewInfo {
    private String prevueCode;
    private String prevueName;
    private String beginTime;
    private String endTime;
    private String telecomCode = "";
    private String isProtection = "";
    private String channelCode = "";

    /**
     * Each value goes through String.valueOf(Object), so a key that is missing or holds null
     * becomes the text "null" rather than a Java null. Any other value becomes its toString form.
     */
    private void initFields(Map<String, Object> prevue) {
        setBeginTime(String.valueOf(prevue.get("begintime")));
        setChannelCode(String.valueOf(prevue.get("channelcode")));
        setEndTime(String.valueOf(prevue.get("endtime")));
        setIsProtection(String.valueOf(prevue.get("isprotection")));
        setPrevueCode(String.valueOf(prevue.get("prevuecode")));
        setPrevueName(String.valueOf(prevue.get("prevuename")));
        setTelecomCode(String.valueOf(prevue.get("telecomcode")));
    }

    /**
     * Left empty, the four prevue fields stay null, while telecomCode, isProtection and
     * channelCode stay "".
     */
    public PreviewInfo() {

    }

    /**
     * A null map makes initFields throw NullPointerException on its first get.
     */
    public PreviewInfo(Map<String, Object> map) {
        initFields(map);
    }

    public String getPrevueName() {
        return prevueName;
    }

    public void setPrevueCode(String prevueCode) {
        this.prevueCode = prevueCode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setPrevueName(String prevueName) {
        this.prevueName = prevueName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTelecomCode(String telecomCode) {
        this.telecomCode = telecomCode;
    }

    public void setIsProtection(String isProtection) {
        this.isProtection = isProtection;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProgramName() {
        return prevueName;
    }

    public String getStartTime() {
        return beginTime;
    }
}
