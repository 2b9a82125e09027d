/*
 * Reacts only to failed loads of the video view's current imageUrl. On such a failure it clears
 * posterShowing, stores the URL as pageUrl and posts message 1002, with the URL as obj, to the
 * view's messageHandler; load starts are ignored.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoadListener;

/**
 * Local image download callback within the control
 * 
 */
class LocalImageCallback implements ImageLoadListener {
    final MyVideoView videoView;

    LocalImageCallback(MyVideoView myvideoview) {
        videoView = myvideoview;
    }

    public void onLoadStart(String strURL) {
    }

    public void onLoadFailed(String strURL, int iFailCode, String strFailReason) {
        // Failures of other URLs are ignored, so an earlier image that fails late leaves the view
        // alone.
        if (videoView.imageUrl.equals(strURL)) {
            videoView.posterShowing = false;
            videoView.pageUrl = strURL;
            Logger.debug("MyVideoView", (new StringBuilder()).append("mLocalImage=").append(videoView.pageUrl).toString());
            Message message = new Message();
            message.what = 1002;
            message.obj = strURL;
            videoView.messageHandler.sendMessage(message);
        }
    }

}
