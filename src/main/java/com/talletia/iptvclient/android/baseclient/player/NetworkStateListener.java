/*
 * Reacts to network type changes for the fragment's playback. Wi-Fi clears the fragment's
 * mobile-network flags, restarts play from playUrl if play was paused because of a mobile network,
 * and refreshes the network tip. CMNET or CMWAP sets those flags and pauses a playing player. Any
 * other type, including noneNet, changes nothing.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.talletia.iptvclient.android.baseclient.netstate.NetStateCallback;
import com.talletia.iptvclient.android.baseclient.netstate.NetType;

/**
 * network state listener.
 * 
 */
class NetworkStateListener extends NetStateCallback {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;

    /**
     * construction method.
     * 
     * @param fragment the VOPlayControlFragment instance.
     */
    NetworkStateListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged() {
        super.onNetworkChanged();
    }

    @Override
    public void onNetworkTypeChanged(NetType networkType) {
        super.onNetworkTypeChanged(networkType);
        // When currentUrl already equals playUrl, the type change is ignored entirely, so neither
        // the flags nor playback are touched.
        if (fragment.currentUrl.equals(fragment.playUrl)) {
            return;
        }
        if (networkType.equals(NetType.wifi)) {
            this.fragment.setMobileNetwork(false);
            this.fragment.isMobileNetwork = false;
            if (this.fragment.isPausedByMobileNetwork) {
                this.fragment.destroyPlayerController();
                this.fragment.startPlay(this.fragment.playUrl);
            }
            this.fragment.refreshNetworkTip();
        } else if (networkType.equals(NetType.CMNET) || networkType.equals(NetType.CMWAP)) {
            this.fragment.setMobileNetwork(true);
            this.fragment.isMobileNetwork = true;
            if (this.fragment.player != null && this.fragment.player.isNowPlaying()) {
                this.fragment.pausePlay();
            }
        } else {
            if (networkType.equals(NetType.noneNet)) {
            }
        }
    }

}
