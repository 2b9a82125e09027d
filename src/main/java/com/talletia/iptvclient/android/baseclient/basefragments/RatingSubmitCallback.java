/*
 * Handles the reply to submitting a star rating for a BaseMovieDetailFragment. A JSON reply with
 * returncode "0" makes the fragment query the rating again and then shows a success toast. Any
 * other return code, an unparsable reply or a failure return shows a rating-failed toast.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

import org.json.JSONObject;

class RatingSubmitCallback implements ReturnListener {
    final BaseMovieDetailFragment fragment;
    RatingSubmitCallback(BaseMovieDetailFragment owner) {
        fragment = owner;
    }
    @Override
    public void onDataReturn(String data) {
        Logger.log("BaseMovieDetailFragment", "sdkDoStarRating:  onDataReturn,arg0= " + data);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            String returncode = jsonObject.getString("returncode");
            if (returncode.equals("0")) {
                // The rating is queried again before the success toast is shown.
                fragment.queryStarRating();
                ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.rating_success));
            } else {
                ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.rating_failed));
            }
        } catch (Exception e) {
            ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.rating_failed));
            Logger.log("BaseMovieDetailFragment", "exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.log("BaseMovieDetailFragment", "sdkDoStarRating nFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        ToastNotifier.getInstance().showMessage(fragment.getResources().getString(R.string.rating_failed));
    }
}
