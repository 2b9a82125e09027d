package com.talletia.servicesdk.user;

/**
 * Change password callback
 *
 */
public interface PasswordChangeCallback {
    /**
     * Result of changing password
     */
    void onResult(int resultCode, String errorMsg);
}
