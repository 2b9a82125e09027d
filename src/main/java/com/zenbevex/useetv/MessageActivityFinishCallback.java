/*
 * Completion callback that finishes the given DetilMessageWebViewActivity when onComplete is
 * called.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.baseclient.basefragments.CompletionCallback;

class MessageActivityFinishCallback implements CompletionCallback {
    final DetilMessageWebViewActivity activity;

    MessageActivityFinishCallback(DetilMessageWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onComplete() {
		activity.finish();

	}

}
