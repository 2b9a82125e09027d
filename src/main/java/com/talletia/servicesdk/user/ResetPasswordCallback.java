package com.talletia.servicesdk.user;

/**
 * Reset password callback
 *
 */
public interface ResetPasswordCallback {
    /**
     * Result of resetting password
     */
    void onResult(int resultCode, String errorMsg);
}
