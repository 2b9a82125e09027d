/*
 * Sends the text typed in the remote input fragment to the current DLNA renderer. When no renderer
 * is selected, the host activity's display is refreshed instead, but only if it is a
 * RemoteCtrlNewActivity. In that case the text is not sent.
 */
package com.zenbevex.useetv;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class RemoteSendClickListener implements View.OnClickListener {
    final RemoteInputFragment fragment;

    RemoteSendClickListener(RemoteInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (DlnaManager.getInstance().getCurrentDmr() == null) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null && (activity instanceof RemoteCtrlNewActivity)) {
                ((RemoteCtrlNewActivity) activity).refreshDisplay();
                return;
            }
            return;
        }
        // The text is sent as typed, without trimming, and an empty field still goes through
        // sendInput.
        String inputText = this.fragment.inputField.getText().toString();
        this.fragment.sendInput(inputText);
    }
}
