package com.talletia.servicesdk;

/**
 * Result of a log upload: "0" and the uploaded file's name on success, an error code and a
 * message otherwise.
 */
public interface UploadCallback {
    void onResult(String result, String message);
}
