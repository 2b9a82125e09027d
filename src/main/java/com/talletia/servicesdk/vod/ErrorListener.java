/*
 * Listener taking an integer error code and message text.
 */
package com.talletia.servicesdk.vod;

public interface ErrorListener {

    void onError(int errorCode, String errMsg);

}
