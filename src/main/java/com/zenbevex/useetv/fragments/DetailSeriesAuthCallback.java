/*
 * Handles the result of the authorization step for series playback. Status 0 marks success on the
 * fragment's player helper and then starts playback; any other status notifies the
 * VOPlayerFragment attached under that tag, and does nothing if it is absent.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class DetailSeriesAuthCallback implements PayResultCallback {
    final DetailSeriesFragment detailFragment;
    DetailSeriesAuthCallback(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onPayResult(int theStatus, String theMessage) {

        if(theStatus==0){
            detailFragment.playerHelper.onAuthSuccess();
            detailFragment.startPlayback();

        }else{
            final VOPlayerFragment theFragment = (VOPlayerFragment)detailFragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
            if(theFragment!=null){
                theFragment.onAuthFailed();
            }
        }


    }
}
