package com.talletia.iptvclient.android.androidsdk.share;

/**
 * Outcome of a share: success, cancel, an error code with its text, an exception, or a check.
 */
public interface ShareListener {
    void onException(Exception exception);

    void onCancel();

    void onError(int errCode, String errMsg);

    void onSuccess();

    void onCheck();
}
