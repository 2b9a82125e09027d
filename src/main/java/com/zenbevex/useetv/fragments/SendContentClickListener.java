/*
 * Sends the text typed into the search input through DlnaManager's sendContent and then clears the
 * input. Empty input is ignored, and the input is cleared only after the send call returns.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

//发送键盘输入的内容按键监听器
class SendContentClickListener implements View.OnClickListener {
    final RemoteControlFragment fragment;
    SendContentClickListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.searchInput.getText().length() != 0)
        {
            Logger.info(RemoteControlFragment.LOG_TAG,"sendContent ==" + fragment.searchInput.getText().toString());
            //发送当前键盘的输入
            DlnaManager.getInstance().sendContent(fragment.searchInput.getText().toString());
            fragment.searchInput.setText("");
        }
    }
}
