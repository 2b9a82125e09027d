package com.talletia.servicesdk.user;

/**
 * Register user callback interface
 *
 */
public interface RegisterCallback {
    /**
     * Result of registering user
     */
    void onResult(int resultCode, String errorMsg);
}
