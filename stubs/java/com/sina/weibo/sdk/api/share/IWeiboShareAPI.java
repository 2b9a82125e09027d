package com.sina.weibo.sdk.api.share;

/** Stand-in for the Weibo SDK's share API (can't be had): see WeiboShareSDK. */
public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Object request);
}
