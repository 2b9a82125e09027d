/*
 * Runs video view actions on the handler's thread, chosen by message code: 1001 hides the local
 * image, 1002 shows a local bitmap, 1003 ends loading, 2000 retries the view's url, 2001 hides the
 * poster and 2002 shows the default poster; other codes are ignored.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;

/**
 * Video message handling
 * 
 */
class VideoHandler extends android.os.Handler {
    final MyVideoView videoView;

    VideoHandler(MyVideoView myvideoview) {
        videoView = myvideoview;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1001:
                videoView.hideLocalImage();
                return;
            case 1002:
                // The bitmap's URL comes from message.obj, so a 1002 message without one is
                // dropped.
                if(message.obj != null) {
                    videoView.showLocalBitmap(message.obj.toString(), false);
                }
                return;
            case 1003:
                // Before the player is prepared, 1003 does nothing and the loading image stays.
                if (true == videoView.prepared) {
                    if (videoView.localImageView != null && videoView.surfaceShown) {
                        Logger.debug("MyVideoView", (new StringBuilder()).append("time is ").append(TimeUtils.getCurrentTime()).toString());
                        videoView.localImageView.setVisibility(View.INVISIBLE);
                        videoView.removeView(videoView.localImageView);
                        // Nulling the field makes later 1003 messages skip the removal, since the
                        // image is already gone.
                        videoView.localImageView = null;
                        Logger.debug("MyVideoView", (new StringBuilder()).append("ivLoading=").append(videoView.localImageView).toString());
                    }
                    if (videoView.mediaPlayer != null) {
                        // Start is requested as message 5 on the view's handler rather than by
                        // calling the player here.
                        Message message1 = new Message();
                        message1.what = 5;
                        videoView.handler.sendMessage(message1);
                    }
                }
                return;
            case 2000:
                // With no url there is nothing to retry, so the message is ignored.
                if (!StringUtils.isEmpty(videoView.url)) {
                    Log.d("MyVideoView", (new StringBuilder()).append("retry: ").append(videoView.url).toString());
                    videoView.playUrl(videoView.url);
                }
                return;
            case 2001:
                videoView.hidePoster();
                return;
            case 2002:
                videoView.showDefaultPoster();
                return;
        }
    }
}
