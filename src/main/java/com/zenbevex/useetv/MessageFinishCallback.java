/*
 * Completion callback that finishes the given DetilMeaasgeWebViewActivity when onComplete is
 * called.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.baseclient.basefragments.CompletionCallback;

class MessageFinishCallback implements CompletionCallback {
    final DetilMeaasgeWebViewActivity activity;

    MessageFinishCallback(DetilMeaasgeWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onComplete() {
        activity.finish();
    }

}
