package com.talletia.servicesdk;

/**
 * Result of an error log report: "0" on success, an error code otherwise.
 */
public interface LogUploadCallback {
    void onLogUploadReturn(String result, String message);
}
