package com.talletia.servicesdk.vod;

/**
 * Callback interface to report the result of an action on an item.
 */
public interface ActionCallback {
    /**
     * @param errorCode Result code
     * @param errorMsg Result message
     */
    void onActionFailed( int errorCode, String errorMsg);
}
