package com.talletia.servicesdk.vod;

/**
 * Callback for a failed status operation, given a code and message.
 */
public interface StatusCallback {
    /**
     * @param errorCode Error code
     * @param errorMsg Error message
     */
    void onStatusFailed( int errorCode, String errorMsg);
}
