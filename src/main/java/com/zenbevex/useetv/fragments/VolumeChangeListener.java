/*
 * Submits a star rating on progress by doubling the float and truncating it: 3.5 becomes "7" and
 * 3.4 becomes "6".
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.popup.FloatCallback;

class VolumeChangeListener implements FloatCallback
{
    final RatingListener owner;

    VolumeChangeListener(RatingListener ratinglistener)
    {
        owner = ratinglistener;
    }

    @Override
    public void onProgress(float f)
    {
        int i = (int)(f * 2.0F);
        // The result goes to ratingHelper as a string, with a StarSeriesCallback bound to this
        // listener.
        owner.fragment.ratingHelper.submitRating(String.valueOf(i), new StarSeriesCallback(this));
    }
}
