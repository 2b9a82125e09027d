package com.talletia.servicesdk.vod;

/**
 * Callback for a failed progress operation, given a code and message.
 */
public interface ProgressCallback {

    /**
     * @param errorCode Error code
     * @param errorMsg Error message
     */
    void onProgressFailed(int errorCode, String errorMsg);
}
