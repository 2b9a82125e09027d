/*
 * Closes the message center on click, first notifying the shared static close listener if one is
 * set, then finishing the activity.
 */
package com.zenbevex.useetv;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    CloseClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    final MessageCenterActivity activity;

    @Override
    public void onClick(View v) {
        if (MessageCenterActivity.closeListener != null) {
            MessageCenterActivity.closeListener.onClose();
        }
        activity.finish();
    }

}
