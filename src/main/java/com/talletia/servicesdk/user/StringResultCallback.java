package com.talletia.servicesdk.user;

/**
 *The callback interface for getting string value.
 *
 */
public interface StringResultCallback {
    /**
     * Result of setting media service
     */
    void onResult(String resultCode, String errorMsg);
}
