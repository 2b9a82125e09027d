/*
 * Sends the text in the activity's input field to the current DLNA device, then clears the field;
 * an empty field sends nothing.
 */
package com.zenbevex.useetv;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class SendContentClickListener implements View.OnClickListener {
    final RemoteCtrlNewActivity activity;

    SendContentClickListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.inputEdit.getText().length() == 0) {
            return;
        }
        Logger.info("RemoteCtrlNewActivity", "sendContent ==" + activity.inputEdit.getText().toString());
        DlnaManager.getInstance().sendText(activity.inputEdit.getText().toString());
        // Clearing the field after sending means a second click does not resend the same text.
        activity.inputEdit.setText("");
    }
}
