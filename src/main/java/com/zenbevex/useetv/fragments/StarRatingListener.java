/*
 * Applies a star-rating query result to the series detail fragment. onDataReturn parses the JSON
 * reply and, when returncode is "0", copies the first element of the ratingnum and ratingsum
 * arrays into vodInfo, then refreshes the rating view. onFailReturn shows a rating_failed toast.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

import org.json.JSONArray;
import org.json.JSONObject;

class StarRatingListener implements ReturnListener {
    final DetailSeriesFragment detailFragment;
    StarRatingListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }

    @Override
    public void onDataReturn(String jsonResult) {

        Logger.debug("DetailSeriesFragment" , "sdkQueryStarRating:  onDataReturn,arg0= " + jsonResult);
        try {
            // Any parse problem, such as a missing key or a value that is not an array, throws a
            // JSONException. The catch below only logs it, so the rating view is not refreshed.
            JSONObject jsonObj = new JSONObject(jsonResult);
            String returncode = jsonObj.getString("returncode");
            //APP端设置星级评分
            if (returncode.equals("0")) {
                Logger.debug("DetailSeriesFragment" , "Data Parse begin");

                // Each field is read as a string first and then as an array, and only element 0 is
                // kept. For example, ratingnum ["4","5"] stores "4".
                if (jsonObj.getString("ratingnum")
                    != null && !TextUtils.isEmpty(jsonObj.getString("ratingnum"))) {
                    JSONArray ratingnumArray = jsonObj.getJSONArray("ratingnum");
                    if (ratingnumArray != null && ratingnumArray.length() != 0) {
                        String ratingnum = ratingnumArray.getString(0);
                        detailFragment.vodInfo.setRatingNum(ratingnum);
                    }

                }
                //ratingsum评分总数
                if (jsonObj.getString("ratingsum")
                    != null && !TextUtils.isEmpty(jsonObj.getString("ratingsum"))) {
                    JSONArray ratingsumArray = jsonObj.getJSONArray("ratingsum");
                    if (ratingsumArray != null && ratingsumArray.length() != 0) {
                        String ratingsum = ratingsumArray.getString(0);
                        detailFragment.vodInfo.setRatingSum(ratingsum);
                    }
                }
                // Runs whenever returncode is "0", even if neither array had an element to store.
                detailFragment.refreshRatingView();

            }
        } catch (Exception e) {
            Logger.debug("DetailSeriesFragment" , "sdkQueryStarRating exception = " + e.getMessage());
        }

    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("DetailSeriesFragment" , "sdkQueryStarRating onFailReturn,arg0= " + errorMsg +" ,arg1="+ errorCode);
            ToastNotifier.getInstance().showMessage(
                detailFragment.getResources().getString(R.string.rating_failed));
    }

}
