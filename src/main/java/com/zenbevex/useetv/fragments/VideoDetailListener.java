/*
 * Fills the fragment's videoDetail from the SDK reply for a video's detail and then starts VOD
 * playback. Only the first entry of "item" is read, and its stream_url is also recorded in
 * videoUrlMap under its definition. videoDetail is created only when the fragment has none, so an
 * existing object is reused, and fields set only when their keys are present keep the previous
 * video's values. A missing required key, an empty item array or a status other than "ok" ends
 * without playback.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取视频详情
 */
class VideoDetailListener implements ReturnListener {
    final RemoteControlFragment fragment;
    VideoDetailListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryVideoById:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            // Success here is status "ok", as in the channel detail reply, not returncode "0".
            String status = json.getString("status");
            if (status.equals("ok"))
            {
                Logger.info(RemoteControlFragment.LOG_TAG, "Data Parse begin");
                JSONArray arrayItem = json.getJSONArray("item");
                Logger.info(RemoteControlFragment.LOG_TAG, "Data Parse ...........arrayItem " + arrayItem);
                if (arrayItem != null )
                {
                    // An empty item array makes getJSONObject(0) throw, so playback does not
                    // start.
                    JSONObject object = arrayItem.getJSONObject(0);
                    if (fragment.videoDetail == null) {
                        fragment.videoDetail = new OrderInfo();
                    }
                    // The map is not cleared here, so URLs from earlier replies stay in it under
                    // their own definitions.
                    fragment.videoUrlMap.put(object.getString("definition"), object.getString("stream_url"));
                    // As in the favourites list, JSON fields go to OrderInfo setters with
                    // unrelated names, for example description to setVendorId and
                    // parent_category_code to setCurrency; readers of videoDetail must use the
                    // same mapping.
                    fragment.videoDetail.setVendorName(object.getString("actor"));
                    fragment.videoDetail.setPayType(object.getString("big_img1"));
                    fragment.videoDetail.setPayUrl(object.getString("big_img2"));
                    fragment.videoDetail.setPrice2(object.getString("category_code"));
                    fragment.videoDetail.setVendorId(object.getString("description"));
                    fragment.videoDetail.setProductId(object.getString("genre"));
                    fragment.videoDetail.setAssetId(object.getString("id"));
                    fragment.videoDetail.setProductName(object.getString("language"));
                    fragment.videoDetail.setBizCode(object.getString("length"));
                    fragment.videoDetail.setCurrency(object.getString("parent_category_code"));
                    fragment.videoDetail.setReturnUrl(object.getString("poster_img"));
                    fragment.videoDetail.setServiceName(object.getString("region"));
                    fragment.videoDetail.setOrderId(object.getString("small_img1"));
                    fragment.videoDetail.setOrderStatus(object.getString("small_img2"));
                    fragment.videoDetail.setBizMsg(object.getString("stream_url"));
                    fragment.videoDetail.setAssetName(object
                            .getString("title"));
                    // playVod names the player's title by getProgramName
                    fragment.videoDetail.setProgramName(object.getString("title"));
                    fragment.videoDetail.setNotifyUrl(object.getString("year"));
                    fragment.videoDetail.setResultCode(object
                            .getString("clipcode"));
                    fragment.videoDetail.setResultMsg(object
                            .getString("itemcode"));
                    fragment.videoDetail.setSessionKey(object
                            .getString("package_code"));
                    fragment.videoDetail.setToken2(object
                            .getString("package"));
                    fragment.videoDetail.setChannelId(object
                            .getString("price"));
                    fragment.videoDetail.setServiceId(object
                            .getString("director"));
                    fragment.videoDetail.setSeriesId(object
                            .getString("web_url"));
                    fragment.videoDetail.setRegionCode(object
                            .getString("trailer"));

                    // contentcode is optional, but contentType, isdrm and auth_returncode below
                    // are required, and a missing one stops playback.
                    if (object.has("contentcode")) {
                        fragment.videoDetail
                                .setProgramId(object.getString("contentcode"));
                    }
                    fragment.videoDetail.setSeriesName(object
                            .getString("contentType"));
                    fragment.videoDetail.setEpisodeId(object
                            .getString("isdrm"));
                    fragment.videoDetail.setEpisodeName(object
                            .getString("auth_returncode"));
                    // advertisecontent, cpcode and bocode are optional; bocode is stored in the
                    // end-time slot.
                    if (object
                            .has("advertisecontent")) {
                        fragment.videoDetail
                                .setColumnName(object
                                        .getString("advertisecontent"));
                    }
                    if (object.has("cpcode")) {
                        fragment.videoDetail
                                .setContentType(object
                                        .getString("cpcode"));
                    }
                    if (object.has("bocode")) {
                        fragment.videoDetail.setEndTime(object
                                .getString("bocode"));
                    }
                    if (object.has("definition")) {
                        fragment.videoDetail
                                .setUpdateTime(object
                                        .getString("definition"));
                    }
                    // playVod is the last step, so every field above is already set when it runs.
                    fragment.playVod();
                }
            }
        } catch (Exception e) {
            Logger.error(RemoteControlFragment.LOG_TAG," exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // An SDK failure is only logged; videoDetail and videoUrlMap keep whatever they held.
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryVideoById  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
