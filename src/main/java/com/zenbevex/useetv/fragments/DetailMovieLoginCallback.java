/*
 * Payment-result callback for the movie detail fragment: success unlocks downloading and informs
 * the player, and failure tells the tagged player fragment that authentication failed.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class DetailMovieLoginCallback implements PayResultCallback {
    private final DetilMovieNewFragment detailMovieFragment;

    DetailMovieLoginCallback(DetilMovieNewFragment detailMovieFragment) {
        this.detailMovieFragment = detailMovieFragment;
    }

    @Override
    public void onPayResult(int payResult, String message) {
        // A result of 0 is success; any other value takes the failure branch.
        if (payResult == 0) {
            detailMovieFragment.downloadAllowed = true;
            detailMovieFragment.enableDownloadIfAllowed();
            detailMovieFragment.voPlayer.onPurchaseSuccess();
        } else {
            // The lookup returns null when no child fragment has that tag, and the failure notice
            // is then skipped.
            VOPlayerFragment tag = (VOPlayerFragment) detailMovieFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment") ;
            if (tag != null) {
                tag.onAuthFailed();
            }
        }
    }
}
