/*
 * Handles the reply to a request for more newly released movies on the home screen. Each entry of
 * the reply's "item" array becomes an OrderInfo in the fragment's pendingVodList, which is emptied
 * first, so only the latest reply is kept. The list is then shown in mainList through a fresh
 * MovieGridAdapter stored as dynamicAdapter. Errors while parsing are logged, and a failed request
 * only produces a debug log.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class HomeMovieNewMoreCallback implements ReturnListener {
    final HomeFragment fragment;

    HomeMovieNewMoreCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug(fragment.TAG, "home Movie New Released More content:  onDataReturn,arg0= " + result);

        // Invalid JSON, a missing "item" array or a missing required key lands in the catch below;
        // by then pendingVodList is already cleared and may hold part of the reply, while mainList
        // keeps its previous adapter.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (fragment.pendingVodList.size() > 0) {
                fragment.pendingVodList.clear();
            }

            JSONArray jsonArray = jsonObject.getJSONArray("item");
            Logger.debug("HomeFragment","MoveNewmore: "+jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject programInfo = jsonArray.getJSONObject(i);
                // Fields follow a fixed pairing that the names don't show: "actor" goes to
                // setVendorName, "year" to setNotifyUrl and "price" to setChannelId, and readers
                // must use the matching getters.
                OrderInfo movieNewmore = new OrderInfo();
                // Each of these getString calls throws when its key is absent, which ends the
                // parse of the whole reply.
                movieNewmore.setVendorName(programInfo.getString("actor"));
                movieNewmore.setPayType(programInfo.getString("big_img1"));
                movieNewmore.setPayUrl(programInfo.getString("big_img2"));
                movieNewmore.setPrice2(programInfo.getString("category_code"));
                movieNewmore.setContentType(programInfo.getString("programtype"));
                movieNewmore.setProductId(programInfo.getString("genre"));
                movieNewmore.setAssetId(programInfo.getString("id"));
                movieNewmore.setProductName(programInfo.getString("language"));
                movieNewmore.setBizCode(programInfo.getString("length"));
                movieNewmore.setReturnUrl(programInfo.getString("poster_img"));
                movieNewmore.setServiceName(programInfo.getString("region"));
                movieNewmore.setOrderId(programInfo.getString("small_img1"));
                movieNewmore.setOrderStatus(programInfo.getString("small_img2"));
                movieNewmore.setBizMsg(programInfo.getString("stream_url"));
                movieNewmore.setRegionCode(programInfo.getString("trailer"));
                movieNewmore.setAssetName(programInfo.getString("title"));
                movieNewmore.setNotifyUrl(programInfo.getString("year"));
                movieNewmore.setResultCode(programInfo.getString("clipcode"));
                movieNewmore.setResultMsg(programInfo.getString("itemcode"));
                movieNewmore.setSessionKey(programInfo.getString("package_code"));
                movieNewmore.setToken2(programInfo.getString("package"));
                movieNewmore.setChannelId(programInfo.getString("price"));
                movieNewmore.setServiceId(programInfo.getString("director"));
                movieNewmore.setSeriesId(programInfo.getString("web_url"));
                // Only "ratingnum", "ratingsum" and "starlevel" may be absent; an entry without
                // them is still added with those fields unset.
                if(programInfo.has("ratingnum")) {
                    movieNewmore.setColumnId(programInfo.getString("ratingnum"));
                }
                if(programInfo.has("ratingsum")) {
                    movieNewmore.setProgramName(programInfo.getString("ratingsum"));
                }
                if(programInfo.has("starlevel")) {
                    movieNewmore.setPosterUrl(programInfo.getString("starlevel"));
                }
                fragment.pendingVodList.add(movieNewmore);
            }
            // Building a new adapter each time overwrites dynamicAdapter, which the other home
            // more-callbacks share.
            fragment.dynamicAdapter = new MovieGridAdapter(fragment, fragment.pendingVodList);
            fragment.mainList.setAdapter(
                    fragment.dynamicAdapter);
            fragment.dynamicAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String message) {
        Logger.debug(fragment.TAG, "query home movie new released more fail  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
    }
}
