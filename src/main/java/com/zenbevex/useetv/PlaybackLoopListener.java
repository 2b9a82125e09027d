/*
 * Rewinds the media player to position 0 whenever playback completes; this listener does not start
 * playback again.
 */
package com.zenbevex.useetv;

import android.media.MediaPlayer;

class PlaybackLoopListener implements MediaPlayer.OnCompletionListener{
    final CaptureActivity activity;

    PlaybackLoopListener(CaptureActivity activity){
      this.activity=activity;

    }

        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0);
        }

}
