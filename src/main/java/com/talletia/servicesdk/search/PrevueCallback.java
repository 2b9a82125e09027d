/*
 * Callback interface whose single method receives a numeric result code together with an error
 * message.
 */
package com.talletia.servicesdk.search;

/**
 * PrevueCallback 消息回调模块
 */
public interface PrevueCallback
{
    
    void onResult(int resultCode, String errorMessage);
}
