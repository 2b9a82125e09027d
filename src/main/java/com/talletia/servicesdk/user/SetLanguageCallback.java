package com.talletia.servicesdk.user;

/*******************************************************
 * SetLanguageCallback   callback
 *******************************************************/
public interface SetLanguageCallback {
    /**
     * Result of setting language
     */
    void onResult(String resultCode, String errorMsg);
}
