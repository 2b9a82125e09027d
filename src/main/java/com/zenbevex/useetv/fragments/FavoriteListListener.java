/*
 * Fills the favourites screen from the SDK reply that lists favourite videos. Each entry of "item"
 * becomes an OrderInfo added to the fragment's favorites list, and the adapter is told to redraw
 * once the loop ends. Success, parse failure and SDK failure each set selectionVisible and loading
 * to true and call setEditState with true, whichever way the call ends.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取收藏的视频列表
 */
class FavoriteListListener implements ReturnListener {
    final FavoriteNewFragment fragment;

    FavoriteListListener(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.info("FavoriteNewFragment", "sdkQueryVideoFavorite content:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);

            // These flags are set before parsing, so they hold even when the reply turns out to
            // lack an item array.
            fragment.selectionVisible = true;
            fragment.loading = true;
            fragment.setEditState(fragment.selectionVisible);

            JSONObject object;
            JSONArray arrayItem;

            // Old entries are removed before new ones are added, so a reload replaces the list
            // instead of appending to it; if parsing fails partway, the list keeps the entries
            // added up to that point.
            if (fragment.favorites.size() > 0) {
                fragment.favorites.clear();
            }
            arrayItem = json.getJSONArray("item");

            for (int i = 0; i < arrayItem.length(); i++) {

                object = arrayItem.getJSONObject(i);

                // Each JSON field is stored through the setter beside it rather than one named
                // after it, for example poster_img through setReturnUrl and stream_url through
                // setBizMsg; code that reads these orders must use the same mapping.
                OrderInfo order = new OrderInfo();
                order.setVendorName(object.getString("actor"));
                order.setRatingCode(object.getString("programtype"));
                order.setCategory(object.getString("favoritetype"));
                order.setPayType(object.getString("big_img1"));
                order.setPayUrl(object.getString("big_img2"));
                order.setPrice2(object.getString("category_code"));
                order.setProductId(object.getString("genre"));
                order.setAssetId(object.getString("id"));
                order.setProductName(object.getString("language"));
                order.setBizCode(object.getString("length"));
                order.setReturnUrl(object.getString("poster_img"));
                order.setServiceName(object.getString("region"));
                order.setOrderId(object.getString("small_img1"));
                order.setOrderStatus(object.getString("small_img2"));
                order.setBizMsg(object.getString("stream_url"));
                order.setRegionCode(object.getString("trailer"));
                order.setAssetName(object.getString("title"));
                order.setNotifyUrl(object.getString("year"));
                order.setResultCode(object.getString("clipcode"));
                order.setResultMsg(object.getString("itemcode"));
                order.setSessionKey(object.getString("package_code"));
                order.setToken2(object.getString("package"));
                order.setChannelId(object.getString("price"));
                order.setServiceId(object.getString("director"));
                order.setSeriesId(object.getString("web_url"));

                // Only these four keys are optional; a missing key in any getString above throws
                // and sends the rest of the reply to the catch block.
                if (object.has("contentcode")) {
                    order.setProgramId(object.getString("contentcode"));
                }
                if (object.has("ratingnum")) {
                    order.setColumnId(object.getString("ratingnum"));
                }
                if (object.has("ratingsum")) {
                    order.setProgramName(object.getString("ratingsum"));
                }
                if (object.has("starlevel")) {
                    order.setPosterUrl(object.getString("starlevel"));
                }

                fragment.favorites.add(order);

            }
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            fragment.selectionVisible = true;
            fragment.loading = true;
            fragment.setEditState(fragment.selectionVisible);
            fragment.adapter.notifyDataSetChanged();
            Logger.error("FavoriteNewFragment", e.getMessage());
        }

    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.info("FavoriteNewFragment", "sdkQueryVideoFavorite  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        fragment.selectionVisible = true;
        fragment.loading = true;
        fragment.setEditState(fragment.selectionVisible);
    }
}
