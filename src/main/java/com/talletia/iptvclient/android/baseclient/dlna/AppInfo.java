/*
 * Holds one application's details as strings, built from a map of loosely typed values. The
 * constructor copies fifteen keys from the map through StringUtils.toStr into the matching fields.
 * A null map leaves every field at its empty-string default. Setters are public, so callers can
 * also build or patch an instance field by field. Only the brief, the version name and the
 * download URL have getters.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.Map;

public class AppInfo {
    /**
     * Every field starts as "" so an instance built from a null map holds no null strings, unless
     * a setter is later given null.
     */
    private String resCode = "";
    private String resDesc = "";
    private String appId   = "";
    private String appName = "";
    private String author  = "";
    private String iconUrl = "";
    private String cutUrl  = "";
    private String appBrief     = "";
    private String downloadTimes = "";
    private String versionName  = "";
    private String versionCode  = "";
    private String appSize      = "";
    private String downUrl      = "";
    private String pkgName      = "";
    private String isAct        = "";
    
    /**
     * A null map is skipped rather than rejected, so the result is a blank instance and no
     * exception is thrown.
     */
    public AppInfo(Map<String, Object> appInfo) {
        if (appInfo != null) {
            fillFields(appInfo);
        }
    }

    public String getAppBrief() {
        return appBrief;
    }

    public void setResCode(String APPResCode) {
        resCode = APPResCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setResDesc(String APPResDesc) {
        resDesc = APPResDesc;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String APPName) {
        appName = APPName;
    }

    public void setAuthor(String autor) {
        author = autor;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCutUrl(String cutUrl) {
        this.cutUrl = cutUrl;
    }

    public void setAppBrief(String brief) {
        appBrief = brief;
    }

    public void setDownloadTimes(String downTimes) {
        this.downloadTimes = downTimes;
    }

    public void setVersionName(String name) {
        versionName = name;
    }

    public void setVersionCode(String code) {
        versionCode = code;
    }

    public void setAppSize(String size) {
        appSize = size;
    }

    public void setDownUrl(String url) {
        downUrl = url;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setIsAct(String isAct) {
        this.isAct = isAct;
    }

    /**
     * Each key is read with map.get, so a key the map lacks is passed to StringUtils.toStr as
     * null. The field then takes whatever toStr returns for null, overwriting its "" default. The
     * map is only read here.
     */
    private void fillFields(Map<String,Object> map) {
        setResCode(StringUtils.toStr(map.get("resCode")));
        setResDesc(StringUtils.toStr(map.get("resDesc")));
        setAppId(StringUtils.toStr(map.get("appId")));
        setAppName(StringUtils.toStr(map.get("appName")));
        setAuthor(StringUtils.toStr(map.get("author")));
        setIconUrl(StringUtils.toStr(map.get("iconUrl")));
        setCutUrl(StringUtils.toStr(map.get("cutUrl")));
        setAppBrief(StringUtils.toStr(map.get("appBrief")));
        setDownloadTimes(StringUtils.toStr(map.get("downloadTimes")));
        setVersionName(StringUtils.toStr(map.get("versionName")));
        setVersionCode(StringUtils.toStr(map.get("versionCode")));
        setAppSize(StringUtils.toStr(map.get("appSize")));
        setDownUrl(StringUtils.toStr(map.get("downUrl")));
        setPkgName(StringUtils.toStr(map.get("pkgName")));
        setIsAct(StringUtils.toStr(map.get("isAct")));
    }
}
