package com.talletia.servicesdk.model;

/**
 * Adds extraInfo, which defaults to "" like the inherited fields.
 */
public class ProgramDetail extends ProgramInfo {
    private String extraInfo = "";

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
