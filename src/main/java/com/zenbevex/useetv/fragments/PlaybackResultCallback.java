/*
 * Runs after a payment result for playback. On result code 0 it resets the fragment's player, sets
 * the play index back to 0 and starts playback with the first non-empty URL, checked in the order
 * SD, HD, SD_H. Any non-zero result code is ignored.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class PlaybackResultCallback implements PayResultCallback {
  final PlayUrlCallback host;
  PlaybackResultCallback(PlayUrlCallback parent)
  {
      host = parent;
  }

      @Override
      public void onPayResult(int playbackCode, String playbackDesc) {
        if (playbackCode == 0) {
          host.fragment.resetPlayer();
          host.fragment.playIndex = 0;
          // Play the first non-empty URL
          if (!TextUtils.isEmpty(host.fragment.strPlayURLSD)) {
            // The first argument is the chosen URL. The other three always pass the full set in
            // the order HD, SD, SD_H.
            host.fragment.startPlayback(host.fragment.strPlayURLSD, host.fragment.strPlayURLHD, host.fragment.strPlayURLSD, host.fragment.strPlayURLSD_H,
                2);
          } else if (!TextUtils.isEmpty(host.fragment.strPlayURLHD)) {
            host.fragment.startPlayback(host.fragment.strPlayURLHD, host.fragment.strPlayURLHD, host.fragment.strPlayURLSD, host.fragment.strPlayURLSD_H,
                2);
          } else if (!TextUtils.isEmpty(host.fragment.strPlayURLSD_H)) {
            host.fragment.startPlayback(host.fragment.strPlayURLSD_H, host.fragment.strPlayURLHD, host.fragment.strPlayURLSD, host.fragment.strPlayURLSD_H,
                2);
          } else {
            // The failure toast appears only when payment worked but all three URLs are empty.
            ToastNotifier.getInstance().showMessage(R.string.message_play_fail);
          }
        }
    }

}
