/*
 * Reacts to a payment result for DetilMovieNewFragment: only code 0 unlocks downloads, sets the
 * movie's purchase state to "0" and starts playback.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class ActionResultCallback implements PayResultCallback {
    final DetilMovieNewFragment fragment;

    ActionResultCallback(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(int code, String message) {
        // Any nonzero code is ignored and leaves the fragment unchanged.
        if (code == 0) {
            this.fragment.downloadAllowed = true;
            this.fragment.enableDownloadIfAllowed();
            this.fragment.movie.setPurchaseState("0");
            this.fragment.startVoPlayer();
        }
    }
}
