/*
 * Carries a searched catch-up programme's play data (URL, streams, definitions, item) from
 * PopularByIdCallback until the purchase check answers. It then starts playback through the
 * holder's fragment, using the holder's prevue and source tag.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

import org.json.JSONObject;

/**
 * Plays the searched catch-up programme once its purchase check succeeds; any other code plays
 * nothing.
 */
class PopularAuthCallback implements PayResultCallback {
    final PopularByIdCallback holder;
    final String playUrl;
    final String[] streams;
    final String[] definitions;
    final JSONObject item;

    PopularAuthCallback(PopularByIdCallback holder, String playUrl, String[] streams, String[] definitions, JSONObject item) {
        this.holder = holder;
        this.playUrl = playUrl;
        this.streams = streams;
        this.definitions = definitions;
        this.item = item;
    }

    @Override
    public void onPayResult(int resultCode, String resultMessage) {
        // Only result code 0 plays; for any other code the method returns without playing or
        // reporting anything.
        if (resultCode == 0) {
            holder.fragment.playTvod(holder.prevue, playUrl, streams, definitions, item, "0", holder.sourceTag);
        }
    }
}
