/*
 * Handles the reply to a request for more hot TVOD titles on the home screen. It empties both
 * spareVodListA and spareVodListB, adds one OrderInfo per entry of the reply's "item" array to
 * spareVodListB, and shows that list in mainList through a new MovieGridAdapter kept as
 * dynamicAdapter. spareVodListA is only cleared here and never refilled. Parse errors are logged,
 * and a failed request is only logged.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class HomeTvodHotMoreCallback implements ReturnListener {
    final HomeFragment fragment;

    HomeTvodHotMoreCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug(fragment.TAG, "home TVOD Hot Released More content:  onDataReturn,arg0= " + result);

        // Any exception, including one from a missing key, goes to the catch below; spareVodListB
        // may then hold the entries parsed before the failure, while the old adapter stays on
        // mainList.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (fragment.spareVodListA.size() > 0) {
                fragment.spareVodListA.clear();
            }

            JSONArray jsonArray = jsonObject.getJSONArray("item");
            Logger.debug(fragment.TAG,"TvodHotmore: "+jsonArray);
            // spareVodListB is cleared only after "item" is read, so a reply without that array
            // leaves spareVodListB untouched but spareVodListA already empty.
            if (fragment.spareVodListB.size() > 0) {
                fragment.spareVodListB.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject programInfo = jsonArray.getJSONObject(i);
                // Keys and setters are paired as written, e.g. "id" into setAssetId, "poster_img"
                // into setReturnUrl and "genre" into setProductId.
                OrderInfo tvodHotmore = new OrderInfo();
                // getString throws on an absent key, so all keys from "actor" to "web_url" are
                // required.
                tvodHotmore.setVendorName(programInfo.getString("actor"));
                tvodHotmore.setPayType(programInfo.getString("big_img1"));
                tvodHotmore.setPayUrl(programInfo.getString("big_img2"));
                tvodHotmore.setPrice2(programInfo.getString("category_code"));
                tvodHotmore.setContentType(programInfo.getString("programtype"));
                tvodHotmore.setProductId(programInfo.getString("genre"));
                tvodHotmore.setAssetId(programInfo.getString("id"));
                tvodHotmore.setProductName(programInfo.getString("language"));
                tvodHotmore.setBizCode(programInfo.getString("length"));
                tvodHotmore.setReturnUrl(programInfo.getString("poster_img"));
                tvodHotmore.setServiceName(programInfo.getString("region"));
                tvodHotmore.setOrderId(programInfo.getString("small_img1"));
                tvodHotmore.setOrderStatus(programInfo.getString("small_img2"));
                tvodHotmore.setBizMsg(programInfo.getString("stream_url"));
                tvodHotmore.setRegionCode(programInfo.getString("trailer"));
                tvodHotmore.setAssetName(programInfo.getString("title"));
                tvodHotmore.setNotifyUrl(programInfo.getString("year"));
                tvodHotmore.setResultCode(programInfo.getString("clipcode"));
                tvodHotmore.setResultMsg(programInfo.getString("itemcode"));
                tvodHotmore.setSessionKey(programInfo.getString("package_code"));
                tvodHotmore.setToken2(programInfo.getString("package"));
                tvodHotmore.setChannelId(programInfo.getString("price"));
                tvodHotmore.setServiceId(programInfo.getString("director"));
                tvodHotmore.setSeriesId(programInfo.getString("web_url"));
                // The rating keys are checked with has(), so they are the only ones that may be
                // missing without ending the parse.
                if(programInfo.has("ratingnum")) {
                    tvodHotmore.setColumnId(programInfo.getString("ratingnum"));
                }
                if(programInfo.has("ratingsum")) {
                    tvodHotmore.setProgramName(programInfo.getString("ratingsum"));
                }
                if(programInfo.has("starlevel")) {
                    tvodHotmore.setPosterUrl(programInfo.getString("starlevel"));
                }
                if (fragment.spareVodListB != null) {
                    fragment.spareVodListB.add(tvodHotmore);
                }
            }

            // The adapter is built over spareVodListB and replaces the shared dynamicAdapter.
            fragment.dynamicAdapter = new MovieGridAdapter(fragment, fragment.spareVodListB);
            fragment.mainList.setAdapter(
                    fragment.dynamicAdapter);

        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String message) {
        Logger.debug(fragment.TAG, "query home tvod hot released more fail  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
    }
}
