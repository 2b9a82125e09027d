package com.zenbevex.useetv.fragments;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

/**
 * Fills the header grid with the "more" items for a dynamic home slot and falls back to cachedList
 * if that fails.
 */
class HomeDynamicMoreCallback implements ReturnListener {
    final VideoFragment homeFragment;
    final ArrayList cachedList;
    final int position;

    HomeDynamicMoreCallback(VideoFragment fragment,
                            ArrayList list,
                            int i) {
        homeFragment = fragment;
        cachedList = list;
        position = i;
    }
    @Override
    public void onDataReturn(String strData) {
        Logger.debug(homeFragment.logTag, "home dynamic data content:  onDataReturn,arg0= " + strData);
        try {
            JSONObject resultObj = new JSONObject(strData);
            JSONArray array3 = resultObj.getJSONArray("item");
            Logger.debug(homeFragment.logTag, "getDynamicContentMoreItem: " + array3);
            // The old items are dropped so the grid shows only this reply.
            if (homeFragment.moreVideos.size() > 0) {
                homeFragment.moreVideos.clear();
            }
            for (int i = 0; i < array3.length(); i++) {
                JSONObject obj = array3.getJSONObject(i);
                // OrderInfo only carries the data here. Each JSON key goes into a fixed setter
                // whatever the setter is called, and code that reads these items must use the same
                // pairing. Any of these required keys that is missing throws, which ends the loop
                // and keeps the items added so far.
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setContentType(obj.getString("programtype"));
                orderInfo.setVendorName(obj.getString("actor"));
                orderInfo.setPayType(obj.getString("big_img1"));
                orderInfo.setPayUrl(obj.getString("big_img2"));
                orderInfo.setPrice2(obj.getString("category_code"));
                orderInfo.setProductId(obj.getString("genre"));
                orderInfo.setAssetId(obj.getString("id"));
                orderInfo.setProductName(obj.getString("language"));
                orderInfo.setBizCode(obj.getString("length"));
                orderInfo.setReturnUrl(obj.getString("poster_img"));
                orderInfo.setServiceName(obj.getString("region"));
                orderInfo.setOrderId(obj.getString("small_img1"));
                orderInfo.setOrderStatus(obj.getString("small_img2"));
                orderInfo.setBizMsg(obj.getString("stream_url"));
                orderInfo.setRegionCode(obj.getString("trailer"));
                orderInfo.setAssetName(obj.getString("title"));
                orderInfo.setNotifyUrl(obj.getString("year"));
                orderInfo.setResultCode(obj.getString("clipcode"));
                orderInfo.setResultMsg(obj.getString("itemcode"));
                orderInfo.setSessionKey(obj.getString("package_code"));
                orderInfo.setToken2(obj.getString("package"));
                orderInfo.setChannelId(obj.getString("price"));
                orderInfo.setServiceId(obj.getString("director"));
                orderInfo.setSeriesId(obj.getString("web_url"));

                // These three keys are optional and are read only when they are present.
                if (obj.has("ratingnum")) {
                    orderInfo.setColumnId(obj.getString("ratingnum"));
                }

                if (obj.has("ratingsum")) {
                    orderInfo.setProgramName(obj.getString("ratingsum"));
                }
                if (obj.has("starlevel")) {
                    orderInfo.setPosterUrl(obj.getString("starlevel"));
                }
                homeFragment.moreVideos.add(orderInfo);
            }
            if (homeFragment.moreVideos.size() > 0) {

                MovieGridAdapter movieGridAdapter = new MovieGridAdapter(
                        homeFragment, homeFragment.moreVideos, position);
                homeFragment.headerList.setAdapter(movieGridAdapter);
                movieGridAdapter.notifyDataSetChanged();
            } else {
                if (cachedList.size() > 0) {

                    MovieGridAdapter movieGridAdapter = new MovieGridAdapter(
                            homeFragment, cachedList, position);
                    homeFragment.headerList.setAdapter(movieGridAdapter);
                    movieGridAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Logger.error(homeFragment.logTag, e.getMessage());
            if (cachedList.size() > 0) {
                MovieGridAdapter movieGridAdapter = new MovieGridAdapter(
                        homeFragment, cachedList, position);
                homeFragment.headerList.setAdapter(movieGridAdapter);
                movieGridAdapter.notifyDataSetChanged();
            }
        }
        // The preview is shown even after a parse error.
        homeFragment.previewContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(homeFragment.logTag, "query home dynamic data  more fail  onDataReturn,"
                + "arg0= " + errorMsg + " ,arg1=" + errorCode);

        // On failure, cachedList is the only content shown; if it is empty, the grid keeps its
        // current adapter.
        if (cachedList.size() > 0) {

            MovieGridAdapter adapter = new MovieGridAdapter(
                    homeFragment, cachedList, position);
            homeFragment.headerList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        homeFragment.previewContainer.setVisibility(View.VISIBLE);

    }
}
