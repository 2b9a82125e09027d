/*
 * Handles the fragment's play messages on the handler's thread. What 0 marks play as started: it
 * queries program info and channel info when their codes are non-empty, updates the play state and
 * starts progress updates, then falls into the what 1 branch. What 1, reached directly or by that
 * fall-through, reports an error code carried in msg.obj as a toast. Other what values are
 * ignored.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.ToastHelper;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;

/**
 * handle messages of the live play,
 * including the play failed error code
 */
class PlayHandler extends Handler {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    /**
     * construction method.
     * @param fragment VOPlayControlFragment instance
     */
    PlayHandler(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            if (!StringUtils.isEmpty(fragment.programCode)) {
                fragment.queryProgramInfo();
            }

            fragment.updatePlayState();
            fragment.startProgressUpdate();

            if (!StringUtils.isEmpty(fragment.channelCode)) {
                fragment.queryChannelInfo();
            }
            // falls through: an error code attached to the message is reported too
        case 1:
            // When set, obj must be an Integer, since it is cast for ErrorCodeMapper; a null obj
            // shows no toast.
            if (null != msg.obj) {
                Logger.debug("VOPlayControlFragment", "errorcode is: " + msg.obj);
                ToastHelper.show(
                        fragment.activity.getApplicationContext(),
                        fragment.activity.getString(
                                R.string.play_activity_play_failed, ErrorCodeMapper.mapErrorCode(0, (Integer) msg.obj)));
            }
            break;
        default:
            break;
        }
    }
}
