package com.zenbevex.useetv;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    CloseClickListener(MessageCenterActivity activity2) {
        this.activity = activity2;
    }

    final MessageCenterActivity activity;

    @Override
    public void onClick(View arg0) {
        // The optional static close listener is notified before the activity finishes.
        if (MessageCenterActivity.closeListener != null) {
            MessageCenterActivity.closeListener.onClose();
        }
        activity.finish();
    }

}
