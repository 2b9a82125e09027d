/*
 * Parses the dynamic column list reply into code and name pairs stored in HomeFragment, rebuilds
 * one row view per column, then starts one content query per column. loadedCount is reset to zero
 * before those queries so the per-column callbacks can count their replies. A parse error is
 * logged and stops the rebuild where it failed; a failed query is only logged.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.model.ErrorInfo;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * ReturnListener for the dynamic column query of HomeFragment.
 */
class HomeColumnCallback implements ReturnListener {
    final HomeFragment fragment;

    HomeColumnCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.TAG, "dynamic content: "
                + " onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray firstLookList = jsonObject.getJSONArray("columninfo");
            if (fragment.dynamicColumnList.size() > 0) {
                fragment.dynamicColumnList.clear();
            }
            for (int i = 0; i < firstLookList.length(); i++) {
                // ErrorInfo serves only as a pair here: first holds the column code and second the
                // column name, which HomeColumnClickListener reads back.
                ErrorInfo columnPair = new ErrorInfo();
                JSONObject firstLookChild = (JSONObject) firstLookList.get(i);
                String columnCode = firstLookChild.getString("columncode");
                String columnName = firstLookChild.getString("columnname");

                columnPair.setFirst(columnCode);
                columnPair.setSecond(columnName);
                fragment.dynamicColumnList.add(columnPair);
            }
            // Old rows and the hidden-row list are cleared so row positions line up with the new
            // column indexes that the content callbacks use.
            if (fragment.dynamicContainer != null) {
                fragment.dynamicContainer.removeAllViews();
            }
            if (fragment.hiddenViews.size() != 0) {
                fragment.hiddenViews.clear();
            }
            // Every row is added before any content is requested, so each index already has a row
            // when its query starts.
            for (int i = 0; i < fragment.dynamicColumnList.size(); i++) {
                fragment.addDynamicRow();
            }
            // Must be zero before the first loadDynamicColumn call, since each column's reply
            // increments it.
            fragment.loadedCount = 0;
            for (int i = 0; i < fragment.dynamicColumnList.size(); i++) {
                fragment.loadDynamicColumn(i);
            }
            fragment.updateDynamicVisibility();
        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.TAG, "query home dynamic content"
                + " fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        Logger.debug(fragment.TAG, "the objet is null");
    }
}
