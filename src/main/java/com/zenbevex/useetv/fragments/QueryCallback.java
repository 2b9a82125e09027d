/*
 * Receives the order service's userOrderProductQuery answer for the purchase records page. Success
 * and failure both end by setting pendingRefresh and calling refreshViews, so the page stops
 * waiting on this query either way. Only a JSON answer whose result is "0" changes productList.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order service's product answer: result "0" fills the page's product list from orderArray.
 * Either way the page may now redraw, once the order records have arrived too.
 */
class QueryCallback implements ReturnListener {
    final OrderRecordersNewfragment fragment;

    QueryCallback(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if ("0".equals(json.optString("result"))) {
                // Clearing first replaces the old products rather than appending duplicates when
                // the query runs again; an answer without orderArray leaves the list empty.
                fragment.productList.clear();
                JSONArray orders = json.optJSONArray("orderArray");
                for (int i = 0; orders != null && i < orders.length(); i++) {
                    fragment.productList.add(new OrderItem(orders.getJSONObject(i)));
                }
            }
        } catch (Exception e) {
            // A parse error partway through keeps the products already added before it.
            Logger.error("OrderRecordersFragment", "userOrderProductQuery: " + e.getMessage());
        }
        fragment.pendingRefresh = true;
        fragment.refreshViews();
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error("OrderRecordersFragment", "userOrderProductQuery failed " + errorCode + " " + errorMsg);
        fragment.pendingRefresh = true;
        fragment.refreshViews();
    }
}
