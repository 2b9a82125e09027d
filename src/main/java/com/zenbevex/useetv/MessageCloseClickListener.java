/*
 * Close button handler: it calls the activity's pageReleaser completion callback when one is set,
 * then finishes the activity.
 */
package com.zenbevex.useetv;

import android.view.View;

class MessageCloseClickListener implements View.OnClickListener {
    final DetilMeaasgeWebViewActivity activity;

    MessageCloseClickListener(DetilMeaasgeWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        if (activity.pageReleaser != null) {
            activity.pageReleaser.onComplete();
        }
        activity.finish();
    }

}
