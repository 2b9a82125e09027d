/*
 * Plain holder for one program's descriptive strings: id, URL, type, title, summary and duration.
 * Each value is stored as given, with no validation or conversion, so duration keeps whatever text
 * the caller supplies. Fields stay null until assigned.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

public class ProgramInfo {
    private String programId;
    private String url;
    private String type;
    private String title;
    private String summary;
    private String duration;

    public String getProgramId() {
        return programId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSummary() {
        return summary;
    }

    public String getDuration() {
        return duration;
    }
}
