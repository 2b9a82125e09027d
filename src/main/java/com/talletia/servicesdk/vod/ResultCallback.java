package com.talletia.servicesdk.vod;

/**
 * Callback interface to report the result of an operation
 *
 */
public interface ResultCallback {

    /**
     * @param errorCode Result code
     * @param errorMsg Result message
     */
    void onFailure(int errorCode, String errorMsg);
}
