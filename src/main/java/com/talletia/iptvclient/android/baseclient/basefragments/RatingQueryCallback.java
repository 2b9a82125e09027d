/*
 * Handles the asynchronous reply to a star-rating query made for a BaseMovieDetailFragment. A
 * successful JSON reply has the first entries of its ratingnum and ratingsum arrays copied into
 * the fragment's movie, after which the fragment is asked to show the rating. A failure return
 * shows a rating-failed toast instead.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

import org.json.JSONObject;

class RatingQueryCallback implements ReturnListener {
    final BaseMovieDetailFragment fragment;
    RatingQueryCallback(BaseMovieDetailFragment owner) {
        fragment = owner;
    }
    @Override
    public void onDataReturn(String data) {
        Logger.log("BaseMovieDetailFragment", "sdkQueryStarRating:  onDataReturn,arg0= " + data);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            String returncode = jsonObject.getString("returncode");
            // Only returncode "0" updates the movie; any other code is dropped silently, with no
            // toast, unlike onFailReturn.
            if (returncode.equals("0")) {
                Logger.log("BaseMovieDetailFragment", "Data Parse begin");
                fragment.movie.setRatingNum(jsonObject.getJSONArray("ratingnum").getString(0));
                fragment.movie.setRatingSum(jsonObject.getJSONArray("ratingsum").getString(0));

                fragment.showRating();
            }
        } catch (Exception e) {
            Logger.log("BaseMovieDetailFragment", "sdkQueryStarRating exception = " + e.getMessage());
        }

    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.log("BaseMovieDetailFragment", "sdkQueryStarRating onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.rating_failed));
    }
}
