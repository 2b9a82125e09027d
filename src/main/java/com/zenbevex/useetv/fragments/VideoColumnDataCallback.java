/*
 * Receives a page of videos for one column and passes it to the fragment's parseVideoList, but
 * only while that column is still selected. In every other outcome the fragment's loading flag is
 * cleared, which lets VideoScrollListener request a page again.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class VideoColumnDataCallback implements ReturnListener {
    final VideoFragment videoFragment;
    /**
     * The column this request was made for, compared with the current selection when the reply
     * arrives.
     */
    final String columnCode;

    VideoColumnDataCallback(VideoFragment fragment, String columnCode) {
        videoFragment = fragment;
        this.columnCode = columnCode;
    }
    @Override
    public void onDataReturn(String strData) {

        // Bad JSON, or a selectedIndex outside columnCodes, lands in the catch.
        try {
            JSONObject object = new JSONObject(strData);
            // ignore results for a column that is no longer selected
            if (columnCode.equals(videoFragment.columnCodes.get(videoFragment.selectedIndex))) {
                Logger.debug(videoFragment.logTag, "sdkQueryVideoByColumnCode onDataReturn : object "
                        + object.toString());
                videoFragment.parseVideoList(object);
            }else{
                videoFragment.loading = false;
            }
        } catch (Exception e) {
            videoFragment.loading = false;
            Logger.debug(videoFragment.logTag, "sdkQueryVideoByColumnCode exception = " + e.getMessage());
        }
    }
    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(videoFragment.logTag, "sdkQueryVideoByColumnCode  onFailReturn,"
                + "arg0= " + errorMsg + " ,arg1=" + errorCode);
        videoFragment.loading = false;
        // setLoadFinished(false) is called only on failure.
        videoFragment.setLoadFinished(false);
    }
}
