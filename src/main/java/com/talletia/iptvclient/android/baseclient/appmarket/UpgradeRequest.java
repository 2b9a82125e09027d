package com.talletia.iptvclient.android.baseclient.appmarket;

/**
 * One query to the app market for a newer version: the market's address, the app and channel it
 * asks for, the access token and the request's timestamp and signature. The channel uid is the
 * key the signature is made with.
 */
public class UpgradeRequest {
    private final String timestamp;
    private String accessToken;
    private String appId;
    private String channelUid;
    private String marketUrl;
    private String sign;
    private String mobile;
    private String sim;

    public UpgradeRequest(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelUid(String channelUid) {
        this.channelUid = channelUid;
    }

    public String getSignKey() {
        return channelUid;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public String getServerAddress() {
        return marketUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSim() {
        return sim;
    }
}
