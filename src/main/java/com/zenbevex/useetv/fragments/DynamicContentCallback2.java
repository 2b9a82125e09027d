package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the fragment's hot VOD list from a dynamic content response and swaps in a fresh grid
 * adapter. If the response has no items, the list supplied at construction is shown instead.
 */
class DynamicContentCallback2 implements ReturnListener {
    final HomeFragment fragment;
    final ArrayList fallbackList;

    DynamicContentCallback2(HomeFragment fragment, ArrayList arraylist) {
        this.fragment = fragment;
        this.fallbackList = arraylist;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug(this.fragment.TAG, "home dynamic data content:  onDataReturn,arg0= " + result);
        try {
            // A missing "item" array, or any missing required key further down, throws and lands
            // in the catch below. The list may then be cleared or partly filled, and the current
            // adapter is notified of the change.
            JSONArray itemArray = new JSONObject(result).getJSONArray("item");
            Logger.debug("HomeFragment", "getDynamicContentMoreItem: " + itemArray);
            // Each response replaces the previous items rather than adding to them.
            if (this.fragment.hotVodList.size() != 0) {
                this.fragment.hotVodList.clear();
            }
            int i = 0;
            while (i < itemArray.length()) {
                JSONObject obj = itemArray.getJSONObject(i);
                // The OrderInfo setters are reused for unrelated keys. The click listeners rely on
                // this mapping, for example programtype stored as the content type and compared
                // with "1".
                OrderInfo item = new OrderInfo();
                item.setContentType(obj.getString("programtype"));
                item.setVendorName(obj.getString("actor"));
                item.setPayType(obj.getString("big_img1"));
                item.setPayUrl(obj.getString("big_img2"));
                item.setPrice2(obj.getString("category_code"));
                item.setProductId(obj.getString("genre"));
                item.setAssetId(obj.getString("id"));
                item.setProductName(obj.getString("language"));
                item.setBizCode(obj.getString("length"));
                item.setReturnUrl(obj.getString("poster_img"));
                item.setServiceName(obj.getString("region"));
                item.setOrderId(obj.getString("small_img1"));
                item.setOrderStatus(obj.getString("small_img2"));
                item.setBizMsg(obj.getString("stream_url"));
                item.setRegionCode(obj.getString("trailer"));
                item.setAssetName(obj.getString("title"));
                item.setNotifyUrl(obj.getString("year"));
                item.setResultCode(obj.getString("clipcode"));
                item.setResultMsg(obj.getString("itemcode"));
                item.setSessionKey(obj.getString("package_code"));
                item.setToken2(obj.getString("package"));
                item.setChannelId(obj.getString("price"));
                item.setServiceId(obj.getString("director"));
                item.setSeriesId(obj.getString("web_url"));
                // These three rating keys are optional; when absent the field is simply not set.
                if (obj.has("ratingnum")) {
                    item.setColumnId(obj.getString("ratingnum"));
                }
                if (obj.has("ratingsum")) {
                    item.setProgramName(obj.getString("ratingsum"));
                }
                if (obj.has("starlevel")) {
                    item.setPosterUrl(obj.getString("starlevel"));
                }
                this.fragment.hotVodList.add(item);
                i++;
            }
            // A new adapter is built on every response rather than updating the existing one.
            if (this.fragment.hotVodList.size() != 0) {
                HomeFragment homeFragment = this.fragment;
                homeFragment.dynamicAdapter = new MovieGridAdapter(this.fragment, homeFragment.hotVodList);
                this.fragment.mainList.setAdapter(this.fragment.dynamicAdapter);
            } else if (this.fallbackList.size() != 0) {
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.dynamicAdapter = new MovieGridAdapter(this.fragment, this.fallbackList);
                this.fragment.mainList.setAdapter(this.fragment.dynamicAdapter);
            } else if (this.fragment.dynamicAdapter != null && this.fallbackList.size() != 0) {
                this.fragment.dynamicAdapter.setItems(this.fallbackList);
                this.fragment.dynamicAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.error(this.fragment.TAG, e.getMessage());
            if (this.fragment.dynamicAdapter != null) {
                this.fragment.dynamicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed query is only logged; the list and the adapter stay as they were.
     */
    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(this.fragment.TAG, "query home dynamic data  more fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
