/*
 * Handles the SDK reply that gives the catch-up play URL for a stream pushed over RTSP. With
 * returncode "0" it stores playurl in the fragment's channelCode, logs it, and asks the fragment
 * for the detail of programcode. A different code is logged as an error. A parse failure or a
 * missing field ends in the catch block, which logs the message.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

/**
 * 获取 rtsp 推送的回看播放地址
 */
class ChannelBackPlayListener implements ReturnListener {
    final RemoteControlFragment fragment;
    ChannelBackPlayListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryChannelDetilById:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            String status = json.getString("returncode");
            if (status.equals("0"))
            {
                fragment.channelCode = json.getString("playurl");
                Logger.info("queryPositionInfo", "rtspStyle:backPlayUrl=" + fragment.channelCode);
                String programCode = json.getString("programcode");
                // This path continues with queryVideoDetail rather than the queryChannelById used
                // by the channel play-URL reply.
                fragment.queryVideoDetail(programCode);
            }else
            {
                Logger.error(RemoteControlFragment.LOG_TAG,"the status is not ok");
            }
        } catch (Exception e) {
            Logger.error(RemoteControlFragment.LOG_TAG,"sdkQueryChannelDetilById  exception =  " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryChannelDetilById  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
