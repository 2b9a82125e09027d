/*
 * Handles the SDK reply to a catch-up play URL query for a channel. With returncode "0" it stores
 * playurl in the fragment's channelCode and then asks the fragment to look up the channel named by
 * programcode. Any other code, an invalid JSON text or a missing field is only logged.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

/**
 * 获取频道回看播放地址
 */
class BackPlayUrlListener implements ReturnListener {
    final RemoteControlFragment fragment;
    BackPlayUrlListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryChannelBackPlayUrl:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            String status = json.getString("returncode");
            if (status.equals("0"))
            {
                // channelCode is written before queryChannelById is called, so it already holds
                // the play URL when that call starts.
                fragment.channelCode = json.getString("playurl");
                String programCode = json.getString("programcode");
                fragment.queryChannelById(programCode);
            }else {
                Logger.error(RemoteControlFragment.LOG_TAG,"the status is not ok");
            }
        } catch (Exception e) {
            Logger.error(RemoteControlFragment.LOG_TAG,e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryChannelBackPlayUrl  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
