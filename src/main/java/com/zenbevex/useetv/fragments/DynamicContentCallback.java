package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills one column with program results. index picks the column's child in columnContainer;
 * columnIndex is passed through to showColumnData.
 */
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
        String id;
        JSONArray item;
        // Any JSON error, including a missing required key, jumps to the catch, which still
        // counts this column toward loadedCount.
        try {
            JSONObject jsonObj = new JSONObject(data);

            id = jsonObj.getString("status");
            if (id.equals("ok")) {
                // A status of ok with an empty item array neither shows data nor queues the column
                // in emptyViews.
                ArrayList list = new ArrayList();
                item = jsonObj.getJSONArray("item");
                Logger.debug(fragment.tag, "DynamicContent Data: "
                        + item);
                for (int i = 0; i < item.length(); i++) {
                    JSONObject jsonobject = item.getJSONObject(i);
                    // OrderInfo setters are used as slots whose names don't match the keys.
                    // PlayOrDetailClickListener fills the same slots: id into asset id,
                    // category_code into price2, poster_img into return URL, programtype into
                    // rating code. Readers must go by slot.
                    OrderInfo mProgramInfo = new OrderInfo();
                    // Each getString throws if its key is absent, so one incomplete item aborts
                    // the whole response.
                    mProgramInfo.setRatingCode(jsonobject.getString("programtype"));
                    mProgramInfo.setVendorName(jsonobject.getString("actor"));
                    mProgramInfo.setPayType(jsonobject.getString("big_img1"));
                    mProgramInfo.setPayUrl(jsonobject.getString("big_img2"));
                    mProgramInfo.setPrice2(jsonobject.getString("category_code"));
                    mProgramInfo.setProductId(jsonobject.getString("genre"));
                    mProgramInfo.setAssetId(jsonobject.getString("id"));
                    mProgramInfo.setProductName(jsonobject.getString("language"));
                    mProgramInfo.setBizCode(jsonobject.getString("length"));
                    mProgramInfo.setReturnUrl(jsonobject
                            .getString("poster_img"));
                    mProgramInfo.setServiceName(jsonobject.getString("region"));
                    mProgramInfo.setOrderId(jsonobject.getString("small_img1"));
                    mProgramInfo.setOrderStatus(jsonobject
                            .getString("small_img2"));
                    mProgramInfo
                            .setBizMsg(jsonobject.getString("stream_url"));
                    mProgramInfo.setRegionCode(jsonobject.getString("trailer"));
                    mProgramInfo.setAssetName(jsonobject.getString("title"));
                    mProgramInfo.setNotifyUrl(jsonobject.getString("year"));
                    mProgramInfo.setResultCode(jsonobject.getString("clipcode"));
                    mProgramInfo.setResultMsg(jsonobject.getString("itemcode"));
                    mProgramInfo.setSessionKey(jsonobject.getString("package_code"));
                    mProgramInfo.setToken2(jsonobject.getString("package"));
                    mProgramInfo.setChannelId(jsonobject.getString("price"));
                    mProgramInfo.setServiceId(jsonobject.getString("director"));
                    mProgramInfo.setSeriesId(jsonobject.getString("web_url"));
                    // Rating fields are optional; items without them leave those slots unset.
                    if (jsonobject.has("ratingnum")) {
                        mProgramInfo.setColumnId(jsonobject.getString("ratingnum"));
                    }
                    if (jsonobject.has("ratingsum")) {
                        mProgramInfo.setProgramName(jsonobject.getString("ratingsum"));
                    }
                    if (jsonobject.has("starlevel")) {
                        mProgramInfo.setPosterUrl(jsonobject.getString("starlevel"));
                    }
                    list.add(mProgramInfo);
                    fragment.bindColumn(list, index, columnIndex);
                }
            } else {
                //remove nothing layout
                View nothingLayout = fragment.columnContainer.getChildAt(index);
                if (nothingLayout != null) {
                    fragment.hiddenViews.add(nothingLayout);
                }
            }
            // Each response counts once toward loadedCount, whether it had data or not.
            fragment.loadedCount += 1;
            fragment.checkLoaded();
        } catch (Exception e) {
            Logger.warn("UseeTv", e.getMessage() +
                    ",@@@index = " + index + ",Columnsize = " + fragment.columns.size());
            fragment.loadedCount += 1;
            fragment.checkLoaded();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed request is handled like a non-ok status: the column view is queued in
        // emptyViews and counted as loaded.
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
