package com.zenbevex.useetv.model;

/**
 * What a screen hands the player for a channel or a catch-up programme: the channel, column and
 * content codes, a summary and a text.
 */
public class MediaInfo {
    private String channelCode;
    private String columnCode;
    private String contentCode;
    private String summary;
    private String text;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
