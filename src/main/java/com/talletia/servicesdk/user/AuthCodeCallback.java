package com.talletia.servicesdk.user;

/**
 * Get auth code callback interface
 *
 */
public interface AuthCodeCallback {
    /**
     * Result of getting auth code
     */
    void onResult(int resultCode, String errorMsg);
}
