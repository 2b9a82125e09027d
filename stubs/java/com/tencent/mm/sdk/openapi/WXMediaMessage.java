package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's message: a web page with title, description and thumbnail. */
public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
