/*
 * Callback taking an integer error code and message text.
 */
package com.talletia.servicesdk.vod;

public interface ErrorHandler {

    void onErrorResult(int errCode, String errMsg);
}
