/*
 * Click listener for a MyVideoView's video element that only writes a debug log line on each
 * click; the stored videoView is never read.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * MyVideoView VideoElement listener
 * 
 */
class VideoClickListener implements View.OnClickListener {
    final MyVideoView videoView;

    VideoClickListener(MyVideoView videoview)
    {
        videoView = videoview;
    }

    public void onClick(View view) {
        Logger.debug("MyVideoView", "VideoElement onClick ");
    }
}
