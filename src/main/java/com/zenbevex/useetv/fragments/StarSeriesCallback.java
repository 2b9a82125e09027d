/*
 * Result callback for a star rating request, logged under the DetailSeriesFragment tag. A non-zero
 * code is logged as an error and nothing else happens. Code 0 shows the login fragment and a
 * rating-success toast through the owner's activity.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.vod.ProgressCallback;
import com.zenbevex.useetv.R;

class StarSeriesCallback implements ProgressCallback {
    final VolumeChangeListener owner;

    StarSeriesCallback(VolumeChangeListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onProgressFailed(int returnCode, String message) {
        if(returnCode != 0) {
            Logger.error("DetailSeriesFragment", "onDoStarReturn fail; arg0 = " + returnCode);
            return;
        }

        // The activity is reached through two owner links: VolumeChangeListener, then its own
        // owner.
        this.owner.owner.activity.showLoginFragment();
        ToastNotifier.getInstance().showMessage(this.owner.owner.activity.getResources().getString(R.string.rating_success));
    }
}
