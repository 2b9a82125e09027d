/*
 * DialogListener that forwards cancel and confirm to the callback held by the ConfirmDialog it
 * wraps. It sizes the dialog at 470 by 260, passed through DisplayHelper's width and height
 * scaling.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

class DelegatingLayoutCallback implements DialogListener {
    final ConfirmDialog playerHost;

    DelegatingLayoutCallback(ConfirmDialog playerHost) {
        this.playerHost = playerHost;
    }

    @Override
    public void onCancel() {
    	playerHost.callback.onCancel();
    }

    @Override
    public void onConfirm() {
    	playerHost.callback.onConfirm();
    }
    
    /**
     * 获取布局参数
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
    	// A new RelativeLayout.LayoutParams is built on every call.
    	int width = DisplayHelper.scaleWidth(470);
        int height = DisplayHelper.scaleHeight(260);
        return new RelativeLayout.LayoutParams(width, height);
    }
}
