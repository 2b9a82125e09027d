/*
 * Fills the video fragment's header grid from the JSON reply to a home dynamic "more" query.
 * onDataReturn parses each element of the item array into an OrderInfo, stores it in the
 * fragment-wide moreVideos list and shows the list through a new MovieGridAdapter. The cachedList
 * given at construction is shown instead when the reply yields no items, parsing throws, or the
 * request fails. Every path through either callback ends by making previewContainer visible.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class HomeDynamicMoreCallback implements ReturnListener {
    final VideoFragment videoFragment;
    /**
     * Fallback items shown when the reply gives nothing usable. It is only read here.
     */
    final ArrayList cachedList;
    /**
     * Passed unchanged to every MovieGridAdapter this callback builds.
     */
    final int position;

    HomeDynamicMoreCallback(VideoFragment fragment,
                            ArrayList list,
                            int i) {
        videoFragment = fragment;
        cachedList = list;
        position = i;
    }
    @Override
    public void onDataReturn(String strData) {
        Logger.debug(videoFragment.logTag, "home dynamic data content:  onDataReturn,arg0= " + strData);
        try {
            JSONObject resultObj = new JSONObject(strData);
            // A missing or non-array item field throws, which lands in the catch and the cached
            // fallback.
            JSONArray itemArray = resultObj.getJSONArray("item");
            Logger.debug(videoFragment.logTag, "getDynamicContentMoreItem: " + itemArray);
            // Earlier contents of moreVideos are dropped so the grid shows only this reply.
            if (videoFragment.moreVideos.size() > 0) {
                videoFragment.moreVideos.clear();
            }
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject itemJson = itemArray.getJSONObject(i);
                OrderInfo orderInfo = new OrderInfo();
                // JSON keys are stored in OrderInfo setters with unrelated names, for example
                // big_img1 in setPayType, poster_img in setReturnUrl and stream_url in setBizMsg.
                // Code reading these items must use the same mapping. Each of these keys is
                // required: a missing one throws, and moreVideos then keeps only the items parsed
                // before it.
                orderInfo.setContentType(itemJson.getString("programtype"));
                orderInfo.setVendorName(itemJson.getString("actor"));
                orderInfo.setPayType(itemJson.getString("big_img1"));
                orderInfo.setPayUrl(itemJson.getString("big_img2"));
                orderInfo.setPrice2(itemJson.getString("category_code"));
                orderInfo.setProductId(itemJson.getString("genre"));
                orderInfo.setAssetId(itemJson.getString("id"));
                orderInfo.setProductName(itemJson.getString("language"));
                orderInfo.setBizCode(itemJson.getString("length"));
                orderInfo.setReturnUrl(itemJson.getString("poster_img"));
                orderInfo.setServiceName(itemJson.getString("region"));
                orderInfo.setOrderId(itemJson.getString("small_img1"));
                orderInfo.setOrderStatus(itemJson.getString("small_img2"));
                orderInfo.setBizMsg(itemJson.getString("stream_url"));
                orderInfo.setRegionCode(itemJson.getString("trailer"));
                orderInfo.setAssetName(itemJson.getString("title"));
                orderInfo.setNotifyUrl(itemJson.getString("year"));
                orderInfo.setResultCode(itemJson.getString("clipcode"));
                orderInfo.setResultMsg(itemJson.getString("itemcode"));
                orderInfo.setSessionKey(itemJson.getString("package_code"));
                orderInfo.setToken2(itemJson.getString("package"));
                orderInfo.setChannelId(itemJson.getString("price"));
                orderInfo.setServiceId(itemJson.getString("director"));
                orderInfo.setSeriesId(itemJson.getString("web_url"));

                // The three rating keys are optional and are left unset when absent.
                if (itemJson.has("ratingnum")) {
                    orderInfo.setColumnId(itemJson.getString("ratingnum"));
                }

                if (itemJson.has("ratingsum")) {
                    orderInfo.setProgramName(itemJson.getString("ratingsum"));
                }
                if (itemJson.has("starlevel")) {
                    orderInfo.setPosterUrl(itemJson.getString("starlevel"));
                }
                videoFragment.moreVideos.add(orderInfo);
            }
            // With an empty reply list and an empty cache, the grid keeps whatever adapter it
            // already had.
            if (videoFragment.moreVideos.size() > 0) {

                MovieGridAdapter movieGridAdapter = new MovieGridAdapter(
                        videoFragment, videoFragment.moreVideos, position);
                videoFragment.headerList.setAdapter(movieGridAdapter);
                movieGridAdapter.notifyDataSetChanged();
            } else {
                if (cachedList.size() > 0) {

                    MovieGridAdapter movieGridAdapter = new MovieGridAdapter(
                            videoFragment, cachedList, position);
                    videoFragment.headerList.setAdapter(movieGridAdapter);
                    movieGridAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // After an exception, moreVideos may hold a partial list, but the grid is given the
            // cached list instead.
            Logger.error(videoFragment.logTag, e.getMessage());
            if (cachedList.size() > 0) {
                MovieGridAdapter movieGridAdapter = new MovieGridAdapter(
                        videoFragment, cachedList, position);
                videoFragment.headerList.setAdapter(movieGridAdapter);
                movieGridAdapter.notifyDataSetChanged();
            }
        }
        // Reached after both a successful parse and a caught exception.
        videoFragment.previewContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(videoFragment.logTag, "query home dynamic data  more fail  onDataReturn,"
                + "arg0= " + errorMsg + " ,arg1=" + errorCode);

        // Shows the same cached fallback as the exception path; nothing is shown when the cache is
        // empty.
        if (cachedList.size() > 0) {

            MovieGridAdapter adapter = new MovieGridAdapter(
                    videoFragment, cachedList, position);
            videoFragment.headerList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        videoFragment.previewContainer.setVisibility(View.VISIBLE);

    }
}
