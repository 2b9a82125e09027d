/*
 * Handles the reply to a request for more newly released TVOD titles on the home screen. The JSON
 * text's "item" array is read entry by entry into OrderInfo objects in the fragment's
 * extraVodList, which is emptied first so it reflects only this reply. The list is then logged,
 * wrapped in a new MovieGridAdapter stored as dynamicAdapter, attached to mainList and refreshed.
 * Parse errors are logged, and a failed request only logs its code and message.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class HomeTvodNewMoreCallback implements ReturnListener {
    final HomeFragment fragment;

    HomeTvodNewMoreCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug(fragment.TAG, "home TVOD New Released More content:  onDataReturn,arg0= " + result);

        // If parsing fails part way, the catch below only logs it: extraVodList stays cleared or
        // partly filled, e.g. holding entries 0 to 4 when entry 5 lacks "length", and mainList
        // keeps its old adapter.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (fragment.extraVodList.size() > 0) {
                fragment.extraVodList.clear();
            }

            JSONArray jsonArray = jsonObject.getJSONArray("item");
            Logger.debug("HomeFragment","TvodNewmore: "+jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject programInfo = jsonArray.getJSONObject(i);
                // Every required key is copied into an OrderInfo setter with an unrelated name,
                // such as "trailer" into setRegionCode and "package_code" into setSessionKey;
                // getString throws if any of them is absent.
                OrderInfo tvodNewmore = new OrderInfo();
                tvodNewmore.setVendorName(programInfo.getString("actor"));
                tvodNewmore.setPayType(programInfo.getString("big_img1"));
                tvodNewmore.setPayUrl(programInfo.getString("big_img2"));
                tvodNewmore.setPrice2(programInfo.getString("category_code"));
                tvodNewmore.setContentType(programInfo.getString("programtype"));
                tvodNewmore.setProductId(programInfo.getString("genre"));
                tvodNewmore.setAssetId(programInfo.getString("id"));
                tvodNewmore.setProductName(programInfo.getString("language"));
                tvodNewmore.setBizCode(programInfo.getString("length"));
                tvodNewmore.setReturnUrl(programInfo.getString("poster_img"));
                tvodNewmore.setServiceName(programInfo.getString("region"));
                tvodNewmore.setOrderId(programInfo.getString("small_img1"));
                tvodNewmore.setOrderStatus(programInfo.getString("small_img2"));
                tvodNewmore.setBizMsg(programInfo.getString("stream_url"));
                tvodNewmore.setRegionCode(programInfo.getString("trailer"));
                tvodNewmore.setAssetName(programInfo.getString("title"));
                tvodNewmore.setNotifyUrl(programInfo.getString("year"));
                tvodNewmore.setResultCode(programInfo.getString("clipcode"));
                tvodNewmore.setResultMsg(programInfo.getString("itemcode"));
                tvodNewmore.setSessionKey(programInfo.getString("package_code"));
                tvodNewmore.setToken2(programInfo.getString("package"));
                tvodNewmore.setChannelId(programInfo.getString("price"));
                tvodNewmore.setServiceId(programInfo.getString("director"));
                tvodNewmore.setSeriesId(programInfo.getString("web_url"));
                // Only the three rating keys are optional; each is checked with has() before it is
                // read.
                if(programInfo.has("ratingnum")) {
                    tvodNewmore.setColumnId(programInfo.getString("ratingnum"));
                }
                if(programInfo.has("ratingsum")) {
                    tvodNewmore.setProgramName(programInfo.getString("ratingsum"));
                }
                if(programInfo.has("starlevel")) {
                    tvodNewmore.setPosterUrl(programInfo.getString("starlevel"));
                }
                fragment.extraVodList.add(tvodNewmore);
            }
            // The new adapter replaces whichever adapter another more-callback left in
            // dynamicAdapter.
            fragment.dynamicAdapter = new MovieGridAdapter(fragment, fragment.extraVodList);
            // The whole list is logged through its toString on every reply, so the log line grows
            // with the number of entries.
            Logger.info("listTvodNewReleasedMore", fragment.extraVodList.toString());
            fragment.mainList.setAdapter(
                    fragment.dynamicAdapter);
            fragment.dynamicAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String message) {
        Logger.debug(fragment.TAG, "query home tvod new released more fail  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
    }
}
