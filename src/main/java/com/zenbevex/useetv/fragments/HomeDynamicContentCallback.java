/*
 * Handles the content reply for one dynamic column of HomeFragment, identified by its row index. A
 * non-ok status or a failed query marks that row as hidden, while an ok reply is parsed into
 * OrderInfo items and bound to that row. Both paths increment loadedCount and call
 * updateDynamicVisibility, which lets the fragment track how many columns have answered.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

/**
 * ReturnListener for the content query of one dynamic column of HomeFragment.
 */
class HomeDynamicContentCallback implements ReturnListener {
    final HomeFragment fragment;
    final int index;

    HomeDynamicContentCallback(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.TAG, "dynamic content data: "
                + " onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.getString("status").equals("ok")) {
                // getChildAt returns null when no row exists at this index, so only an existing
                // row is added to hiddenViews.
                if (fragment.dynamicContainer.getChildAt(index) != null) {
                    fragment.hiddenViews.add(fragment.dynamicContainer.getChildAt(index));
                }
            } else {
                // A new list is made for each reply, so the list passed to bindDynamicColumn holds
                // this column's items only.
                fragment.spareVodListC = new ArrayList<OrderInfo>();
                JSONArray itemList = jsonObject.getJSONArray("item");
                Logger.debug(fragment.TAG, "DynamicContent Data: " + itemList);
                for (int k = 0; k < itemList.length(); k++) {
                    JSONObject itemChild = itemList.getJSONObject(k);
                    // OrderInfo fields carry video data under unrelated names, for example title
                    // goes into assetName, id into assetId and stream_url into bizMsg; code
                    // reading these items must use the same mapping.
                    OrderInfo owItem = new OrderInfo();
                    owItem.setRatingCode(itemChild.getString("programtype"));
                    owItem.setVendorName(itemChild.getString("actor"));
                    owItem.setPayType(itemChild.getString("big_img1"));
                    owItem.setPayUrl(itemChild.getString("big_img2"));
                    owItem.setPrice2(itemChild.getString("category_code"));
                    owItem.setProductId(itemChild.getString("genre"));
                    owItem.setAssetId(itemChild.getString("id"));
                    owItem.setProductName(itemChild.getString("language"));
                    owItem.setBizCode(itemChild.getString("length"));
                    owItem.setReturnUrl(itemChild.getString("poster_img"));
                    owItem.setServiceName(itemChild.getString("region"));
                    owItem.setOrderId(itemChild.getString("small_img1"));
                    owItem.setOrderStatus(itemChild.getString("small_img2"));
                    owItem.setBizMsg(itemChild.getString("stream_url"));
                    owItem.setRegionCode(itemChild.getString("trailer"));
                    owItem.setAssetName(itemChild.getString("title"));
                    owItem.setNotifyUrl(itemChild.getString("year"));
                    owItem.setResultCode(itemChild.getString("clipcode"));
                    owItem.setResultMsg(itemChild.getString("itemcode"));
                    owItem.setSessionKey(itemChild.getString("package_code"));
                    owItem.setToken2(itemChild.getString("package"));
                    owItem.setChannelId(itemChild.getString("price"));
                    owItem.setServiceId(itemChild.getString("director"));
                    owItem.setSeriesId(itemChild.getString("web_url"));
                    // The three rating fields are optional and stay unset when absent; every other
                    // key is required, and a single missing key throws and abandons the whole
                    // reply.
                    if (itemChild.has("ratingnum")) {
                        owItem.setColumnId(itemChild.getString("ratingnum"));
                    }
                    if (itemChild.has("ratingsum")) {
                        owItem.setProgramName(itemChild.getString("ratingsum"));
                    }
                    if (itemChild.has("starlevel")) {
                        owItem.setPosterUrl(itemChild.getString("starlevel"));
                    }
                    fragment.spareVodListC.add(owItem);
                }
                fragment.bindDynamicColumn(fragment.spareVodListC, index);
            }

            // Counted after either branch, so with four columns that all answer normally the count
            // reaches four.
            fragment.loadedCount++;
            fragment.updateDynamicVisibility();

        } catch (Exception e) {
            // A reply that throws during parsing ends up here without incrementing loadedCount or
            // hiding its row; the log names the column by index and name.
            Logger.error("UseeTv", e.getMessage() + ",@index = " + index + ",Columnname = "
                    + fragment.dynamicColumnList.get(index).getSecond());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed query counts as answered and hides its row, just like a non-ok status.
        fragment.loadedCount++;
        if (fragment.dynamicContainer.getChildAt(index) != null) {
            fragment.hiddenViews.add(fragment.dynamicContainer.getChildAt(index));
        }
        fragment.updateDynamicVisibility();
        Logger.debug(fragment.TAG, "onFailReturn the objet is null" + "arg1" + errorCode + "arg0" + errorMsg);
    }
}
