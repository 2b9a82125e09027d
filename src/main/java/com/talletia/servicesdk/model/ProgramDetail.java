/*
 * Program data extended with an extra text field that has a getter and a setter, plus five more
 * string fields that can only be written.
 */
package com.talletia.servicesdk.model;

/**
 * Adds extraInfo, which defaults to "" like the inherited fields, and the fields of a crash report.
 */
public class ProgramDetail extends ProgramInfo {
    private String extraInfo = "";
    /**
     * Unlike extraInfo, these five start as null, and this class gives them no getters, so only
     * its own code can read them.
     */
    private String clientType, appName, appVersion, userName, createTime;

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
