package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK's API (can't be had): see WXAPIFactory. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
