/*
 * Handles the reply to a request for more hot movies on the home screen. Each entry of the JSON
 * text's "item" array becomes an OrderInfo in the fragment's spareVodListA, which is shown in
 * mainList through a new MovieGridAdapter that also becomes the fragment's dynamicAdapter. The
 * list is emptied at the start of each reply, so it holds only the latest results. A failed
 * request is only logged and changes nothing.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenbevex.useetv.adapter.MovieGridAdapter;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class HomeMovieHotMoreCallback implements ReturnListener {
    final HomeFragment fragment;

    HomeMovieHotMoreCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug(fragment.TAG, "home Movie Hot Released More content:  onDataReturn,arg0= " + result);

        // Any exception here, such as invalid JSON or a missing key, is caught and logged and
        // mainList keeps its adapter, but spareVodListA keeps what was added before the failure,
        // e.g. only the first two entries if the third lacks "title".
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (fragment.spareVodListA.size() > 0) {
                fragment.spareVodListA.clear();
            }

            JSONArray jsonArray = jsonObject.getJSONArray("item");
            Logger.debug(fragment.TAG,"MovieHotmore: "+jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject programInfo = jsonArray.getJSONObject(i);
                // JSON keys go into OrderInfo setters with unrelated names, e.g. "title" into
                // setAssetName and "stream_url" into setBizMsg, so code reading these items has to
                // use the same pairing.
                OrderInfo movieHotmore = new OrderInfo();
                // getString throws for an absent key, so every key down to "web_url" must be
                // present in each entry.
                movieHotmore.setVendorName(programInfo.getString("actor"));
                movieHotmore.setPayType(programInfo.getString("big_img1"));
                movieHotmore.setPayUrl(programInfo.getString("big_img2"));
                movieHotmore.setPrice2(programInfo.getString("category_code"));
                movieHotmore.setContentType(programInfo.getString("programtype"));
                movieHotmore.setProductId(programInfo.getString("genre"));
                movieHotmore.setAssetId(programInfo.getString("id"));
                movieHotmore.setProductName(programInfo.getString("language"));
                movieHotmore.setBizCode(programInfo.getString("length"));
                movieHotmore.setReturnUrl(programInfo.getString("poster_img"));
                movieHotmore.setServiceName(programInfo.getString("region"));
                movieHotmore.setOrderId(programInfo.getString("small_img1"));
                movieHotmore.setOrderStatus(programInfo.getString("small_img2"));
                movieHotmore.setBizMsg(programInfo.getString("stream_url"));
                movieHotmore.setRegionCode(programInfo.getString("trailer"));
                movieHotmore.setAssetName(programInfo.getString("title"));
                movieHotmore.setNotifyUrl(programInfo.getString("year"));
                movieHotmore.setResultCode(programInfo.getString("clipcode"));
                movieHotmore.setResultMsg(programInfo.getString("itemcode"));
                movieHotmore.setSessionKey(programInfo.getString("package_code"));
                movieHotmore.setToken2(programInfo.getString("package"));
                movieHotmore.setChannelId(programInfo.getString("price"));
                movieHotmore.setServiceId(programInfo.getString("director"));
                movieHotmore.setSeriesId(programInfo.getString("web_url"));
                // The three rating keys are optional; has() skips them when they are missing
                // instead of ending the parse.
                if(programInfo.has("ratingnum")) {
                    movieHotmore.setColumnId(programInfo.getString("ratingnum"));
                }
                if(programInfo.has("ratingsum")) {
                    movieHotmore.setProgramName(programInfo.getString("ratingsum"));
                }
                if(programInfo.has("starlevel")) {
                    movieHotmore.setPosterUrl(programInfo.getString("starlevel"));
                }
                fragment.spareVodListA.add(movieHotmore);
            }
            // The new adapter replaces any earlier one in dynamicAdapter, which the other home
            // more-callbacks also overwrite.
            fragment.dynamicAdapter = new MovieGridAdapter(fragment, fragment.spareVodListA);
            fragment.mainList.setAdapter(
                    fragment.dynamicAdapter);

        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
        }
    }

    /**
     * Failure leaves the list and the adapter as they were.
     */
    @Override
    public void onFailReturn(int errorCode, String message) {
        Logger.debug(fragment.TAG, "query home movie hot released more fail  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
    }
}
