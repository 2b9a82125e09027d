/*
 * Fills the home page's dynamic grid from a response whose "item" array is mapped one element to
 * one OrderInfo in the fragment's hotVodList. When that list ends up non-empty a new
 * MovieGridAdapter over it is set on mainList; otherwise the fallback list passed in at
 * construction is shown instead. Failures are logged and the existing adapter, if any, is asked to
 * redraw.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class DynamicContentCallback2 implements ReturnListener {
    /**
     * Owner of hotVodList, mainList and dynamicAdapter, which this callback fills, replaces or
     * redraws.
     */
    final HomeFragment fragment;
    /**
     * List shown when the response yields no items, kept as given at construction.
     */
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
            // The old items are cleared only after "item" has been read, so a response without
            // that array leaves the previous list in place.
            if (this.fragment.hotVodList.size() != 0) {
                this.fragment.hotVodList.clear();
            }
            int i = 0;
            while (i < itemArray.length()) {
                // Items are added in array order, so grid position n matches the n-th array
                // element.
                JSONObject itemJson = itemArray.getJSONObject(i);
                // The OrderInfo setters are reused for unrelated keys. The click listeners rely on
                // this mapping, for example programtype stored as the content type and compared
                // with "1".
                OrderInfo item = new OrderInfo();
                item.setContentType(itemJson.getString("programtype"));
                item.setVendorName(itemJson.getString("actor"));
                item.setPayType(itemJson.getString("big_img1"));
                item.setPayUrl(itemJson.getString("big_img2"));
                item.setPrice2(itemJson.getString("category_code"));
                item.setProductId(itemJson.getString("genre"));
                item.setAssetId(itemJson.getString("id"));
                item.setProductName(itemJson.getString("language"));
                item.setBizCode(itemJson.getString("length"));
                item.setReturnUrl(itemJson.getString("poster_img"));
                item.setServiceName(itemJson.getString("region"));
                item.setOrderId(itemJson.getString("small_img1"));
                item.setOrderStatus(itemJson.getString("small_img2"));
                item.setBizMsg(itemJson.getString("stream_url"));
                item.setRegionCode(itemJson.getString("trailer"));
                item.setAssetName(itemJson.getString("title"));
                item.setNotifyUrl(itemJson.getString("year"));
                item.setResultCode(itemJson.getString("clipcode"));
                item.setResultMsg(itemJson.getString("itemcode"));
                item.setSessionKey(itemJson.getString("package_code"));
                item.setToken2(itemJson.getString("package"));
                item.setChannelId(itemJson.getString("price"));
                item.setServiceId(itemJson.getString("director"));
                item.setSeriesId(itemJson.getString("web_url"));
                // The three rating fields are optional; an item without them leaves those setters
                // uncalled.
                if (itemJson.has("ratingnum")) {
                    item.setColumnId(itemJson.getString("ratingnum"));
                }
                if (itemJson.has("ratingsum")) {
                    item.setProgramName(itemJson.getString("ratingsum"));
                }
                if (itemJson.has("starlevel")) {
                    item.setPosterUrl(itemJson.getString("starlevel"));
                }
                this.fragment.hotVodList.add(item);
                i++;
            }
            // A new adapter is created and set on each non-empty result, replacing whatever
            // adapter mainList had; a response with three items shows exactly those three.
            if (this.fragment.hotVodList.size() != 0) {
                this.fragment.dynamicAdapter = new MovieGridAdapter(this.fragment, this.fragment.hotVodList);
                this.fragment.mainList.setAdapter(this.fragment.dynamicAdapter);
            } else if (this.fallbackList.size() != 0) {
                this.fragment.dynamicAdapter = new MovieGridAdapter(this.fragment, this.fallbackList);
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

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed request only logs; the grid and hotVodList stay unchanged.
        Logger.debug(this.fragment.TAG, "query home dynamic data  more fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
