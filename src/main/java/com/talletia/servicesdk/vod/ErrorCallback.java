package com.talletia.servicesdk.vod;

/**
 * Single-method callback reporting a failed load with its code and message.
 */
public interface ErrorCallback {

    /**
     * @param errorCode Error code
     * @param errorMsg Error message
     */
    void onLoadFailed(int errorCode, String errorMsg);
}
