/*
 * Receives the outcome of each Weibo share started by ShareHelper.shareText; it keeps the
 * ShareHelper, and all five callback bodies are empty, so no outcome changes any state.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import com.talletia.iptvclient.android.androidsdk.share.ShareListener;

class ShareCallback implements ShareListener {

    final ShareHelper shareHelper;

    ShareCallback(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onException(Exception exception) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int errCode, String errMsg) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onCheck() {

    }
}
