/*
 * Star-rating lookup for the VodDetailRequest's vod. Only a response with result code 0 and a
 * non-null first entry copies its ratingnum and ratingsum values onto the vod; any other response
 * leaves the vod unchanged.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.rating.SearchStarRatingLoader;
import com.talletia.servicesdk.types.ContentType;

import java.util.Map;

class RatingCallback extends SearchStarRatingLoader {

    final VodDetailRequest outer;

    /**
     * str and type go to the rating loader; vo is the request whose vod receives the ratings.
     */
    RatingCallback(VodDetailRequest vo, String str, ContentType type) {
        super(str, type);
        this.outer = vo;
    }

    @Override
    public void showView(Request request, Response response) {
        if (response != null && response.getResultCode() == 0 && !(response.getResponseDataList() == null || response.getResponseDataList().isEmpty() || response.getResponseDataList().get(0) == null)) {
            this.outer.vod.setRatingNum((String) ((Map) response.getResponseDataList().get(0)).get("ratingnum"));
            this.outer.vod.setRatingSum((String) ((Map) response.getResponseDataList().get(0)).get("ratingsum"));
        }
    }

}
