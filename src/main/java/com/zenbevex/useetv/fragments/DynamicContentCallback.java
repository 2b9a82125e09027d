/*
 * Handles the content reply for one dynamic column. On status "ok" it turns each entry of the item
 * array into an OrderInfo and binds the growing list to the column. Otherwise it queues the
 * column's child view of columnContainer in fragment.hiddenViews. Success, non-ok status, parse
 * error and request failure each increment fragment.loadedCount and call checkLoaded.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class DynamicContentCallback implements  ReturnListener {
    final DynamicColumnFragment fragment;
    final int index;
    final int columnIndex;

    DynamicContentCallback(DynamicColumnFragment frag, int idx, int col) {
        this.fragment = frag;
        this.index = idx;
        this.columnIndex = col;
    }

    @Override
    public void onDataReturn(String data) {

        Logger.debug(fragment.tag, "dynamic content data:  onDataReturn,arg0= " + data);
        String status;
        JSONArray itemArray;
        // Any JSON error, including a missing required key, jumps to the catch, which still
        // counts this column toward loadedCount.
        try {
            JSONObject jsonObj = new JSONObject(data);

            status = jsonObj.getString("status");
            if (status.equals("ok")) {
                ArrayList list = new ArrayList();
                itemArray = jsonObj.getJSONArray("item");
                Logger.debug(fragment.tag, "DynamicContent Data: "
                        + itemArray);
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemJson = itemArray.getJSONObject(i);
                    // The OrderInfo setters don't match the JSON keys: for example, poster_img
                    // goes into returnUrl, category_code into price2 and stream_url into bizMsg.
                    // Code that reads these objects depends on this slot layout.
                    OrderInfo orderInfo = new OrderInfo();
                    // Every key up to web_url is required, because getString throws when a key is
                    // missing and the whole reply then falls to the catch. Only ratingnum,
                    // ratingsum and starlevel are tested with has first.
                    orderInfo.setRatingCode(itemJson.getString("programtype"));
                    orderInfo.setVendorName(itemJson.getString("actor"));
                    orderInfo.setPayType(itemJson.getString("big_img1"));
                    orderInfo.setPayUrl(itemJson.getString("big_img2"));
                    orderInfo.setPrice2(itemJson.getString("category_code"));
                    orderInfo.setProductId(itemJson.getString("genre"));
                    orderInfo.setAssetId(itemJson.getString("id"));
                    orderInfo.setProductName(itemJson.getString("language"));
                    orderInfo.setBizCode(itemJson.getString("length"));
                    orderInfo.setReturnUrl(itemJson
                            .getString("poster_img"));
                    orderInfo.setServiceName(itemJson.getString("region"));
                    orderInfo.setOrderId(itemJson.getString("small_img1"));
                    orderInfo.setOrderStatus(itemJson
                            .getString("small_img2"));
                    orderInfo
                            .setBizMsg(itemJson.getString("stream_url"));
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
                    if (itemJson.has("ratingnum")) {
                        orderInfo.setColumnId(itemJson.getString("ratingnum"));
                    }
                    if (itemJson.has("ratingsum")) {
                        orderInfo.setProgramName(itemJson.getString("ratingsum"));
                    }
                    if (itemJson.has("starlevel")) {
                        orderInfo.setPosterUrl(itemJson.getString("starlevel"));
                    }
                    list.add(orderInfo);
                    // bindColumn runs after every item with the list built so far, so three items
                    // bind lists of one, two and three entries. An empty item array never calls
                    // it.
                    fragment.bindColumn(list, index, columnIndex);
                }
            } else {
                //remove nothing layout
                View nothingLayout = fragment.columnContainer.getChildAt(index);
                // getChildAt returns null when index is outside the container's children, and
                // nothing is queued then.
                if (nothingLayout != null) {
                    fragment.hiddenViews.add(nothingLayout);
                }
            }
            // This runs after all items are bound or the view is queued. If a getString fails
            // midway, the items bound so far stay bound and the catch does the counting.
            fragment.loadedCount += 1;
            fragment.checkLoaded();
        } catch (Exception e) {
            Logger.warn("UseeTv", e.getMessage() +
                    ",@@@index = " + index + ",Columnsize = " + fragment.columns.size());
            fragment.loadedCount += 1;
            fragment.checkLoaded();
        }
    }

    /**
     * A failed request is handled like a non-ok status: the column's child view is queued in
     * hiddenViews and the column is counted toward loadedCount.
     */
    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.tag,
                "query dynamic content data fail  onDataReturn,arg0= "
                        + errorMsg + " ,arg1=" + errorCode);

        Logger.debug(fragment.tag, "the objet is null");

        //remove nothing layout
        View nothingLayout = fragment.columnContainer.getChildAt(index);
        if (nothingLayout != null) {
            fragment.hiddenViews.add(nothingLayout);
        }
        fragment.loadedCount += 1;
        fragment.checkLoaded();
    }
}
