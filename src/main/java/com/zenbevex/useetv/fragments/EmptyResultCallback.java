/*
 * Implements StringPairCallback with an empty onResult, so any type and value reported to
 * MobileWebFragment through it are dropped.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.StringPairCallback;

class EmptyResultCallback implements StringPairCallback {
    final MobileWebFragment fragment;

    EmptyResultCallback(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String type, String value) {
    }
}
