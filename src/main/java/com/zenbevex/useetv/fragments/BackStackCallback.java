/*
 * When the callback completes, pops the top entry off MobileWebFragment's back stack, returning to
 * whatever screen was shown before it.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.CompletionCallback;

class BackStackCallback implements CompletionCallback {
    final MobileWebFragment fragment;

    BackStackCallback(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        this.fragment.getFragmentManager().popBackStack();
    }
}
