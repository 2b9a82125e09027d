package com.sina.weibo.sdk.api.share;

/** Stand-in for the Weibo SDK's request of a text with a web page. */
public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public String text;
    public String title;
    public String actionUrl;
}
