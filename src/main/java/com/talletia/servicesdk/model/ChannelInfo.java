package com.talletia.servicesdk.model;

/**
 * Program data with a channel number and logo added; both start as empty strings, like the
 * inherited fields, so the getters return "" rather than null until set.
 */
public class ChannelInfo extends ProgramInfo {
    private String channelNo = "";
    private String channelLogo = "";

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }
}
