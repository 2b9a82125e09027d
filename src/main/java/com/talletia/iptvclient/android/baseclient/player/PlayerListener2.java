/*
 * Callback used to make the player re-check the favourite state.
 */
package com.talletia.iptvclient.android.baseclient.player;

public interface PlayerListener2 {
    void checkIsFavorited();

}
