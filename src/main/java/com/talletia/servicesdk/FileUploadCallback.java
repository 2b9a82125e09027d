package com.talletia.servicesdk;

/**
 * Result of a crash file upload: "0" and the file's path on success, an error code otherwise.
 */
public interface FileUploadCallback {
    void onFileUploadReturn(String result, String message);
}
