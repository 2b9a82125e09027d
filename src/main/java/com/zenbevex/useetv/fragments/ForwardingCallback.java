/*
 * Passes details results unchanged to MobileWebFragment.showContentDetail in the same argument
 * order: error code, content type, content code, column code.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.DetailsCallback;

class ForwardingCallback implements DetailsCallback {
    final MobileWebFragment fragment;

    ForwardingCallback(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetails(String errorCode, String contentType, String contentCode, String columnCode) {
        this.fragment.showContentDetail(errorCode, contentType, contentCode, columnCode);
    }
}
