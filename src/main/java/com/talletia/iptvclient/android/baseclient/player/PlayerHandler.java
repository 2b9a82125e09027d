/*
 * Runs the fragment's delayed player work on this handler's thread. Message 1 starts playback once
 * the surface exists and the player is not stopped, and message 5 hides the hint. Message 9 polls
 * every 200 ms until the surface exists, then resumes a pending play unless the network hint is
 * showing.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class PlayerHandler extends Handler {
    PlayerHandler(BaseVOPlayerFragment input) {
        this.fragment = input;
    }

    final BaseVOPlayerFragment fragment;

    @Override
    public void handleMessage(Message msg) {
        // If the surface is not ready yet, message 1 is dropped and not retried.
        if (msg.what == 1) {
            if (fragment.surfaceReady) {
                if (!fragment.stopped) {
                    fragment.startPlay();
                }
            }
        } else if (msg.what == 5) {
            fragment.hideHint();
        } else if (msg.what == 9) {
            if (fragment.surfaceReady) {
                Logger
                        .e("BaseVOPlayerFragment", "MSG_CHECK_SURFACE_CREATED 1");

                // When nothing is pending, or the network hint is up, the poll ends here and
                // message 9 is not sent again.
                if (fragment.pendingPlay) {
                    if (!fragment.networkHintShowing) {
                        Logger.e("BaseVOPlayerFragment",
                                "MSG_CHECK_SURFACE_CREATED 2");

                        fragment.resumePendingPlay();
                    } else {
                        Logger
                                .e("BaseVOPlayerFragment",
                                        "network hint is showing");
                    }
                }
            } else {
                Logger.e("BaseVOPlayerFragment", "MSG_CHECK_SURFACE_CREATED 3");
                // Poll until the surface has been created
                sendEmptyMessageDelayed(9, 200L);
            }
        }
    }
}
