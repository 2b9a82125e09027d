package com.sina.weibo.sdk.api.share;

/** Stand-in for the Weibo SDK's text request. */
public class SendMessageToWeiboRequest {
    public String transaction;
    public String text;
}
