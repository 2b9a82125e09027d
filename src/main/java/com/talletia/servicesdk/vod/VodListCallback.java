/*
 * Batch star-level lookup. It turns every entry of the response data list into a RatingInfo and
 * reports the result code, error message and list to the ListResultListener. A null response
 * reports nothing at all.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.BatchStarLevelLoader;
import com.talletia.servicesdk.vod.model.RatingInfo;

import java.util.ArrayList;
import java.util.Map;

class VodListCallback extends BatchStarLevelLoader {

    final RecommendVodList outer;
    final ListResultListener callback;

    /**
     * str and contentCodes go to the batch loader; the listener receives every reported result.
     */
    VodListCallback(RecommendVodList recommendVodList, String str, String contentCodes, ListResultListener listResultListener) {
        super(str, contentCodes);
        this.outer = recommendVodList;
        this.callback = listResultListener;
    }

    @Override
    public void showView(Request request, Response response) {
        ArrayList<RatingInfo> arrayList = new ArrayList<>();
        if (response == null) {
            return;
        }
        // A null or empty data list is reported with a null list rather than an empty one, so the
        // listener has to handle null.
        if (response.getResponseDataList() == null || response.getResponseDataList().size() <= 0) {
            this.callback.onListResult(response.getResultCode(), response.getErrorMsg(), null);
            return;
        }
        int i = 0;
        while (i < response.getResponseDataList().size()) {
            if (response.getResponseDataList() != null) {
                arrayList.add(new RatingInfo((Map) response.getResponseDataList().get(i)));
            }
            i++;
        }
        this.callback.onListResult(response.getResultCode(), response.getErrorMsg(), arrayList);
    }

}
