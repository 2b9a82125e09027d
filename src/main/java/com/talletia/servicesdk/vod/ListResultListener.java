/*
 * Callback that delivers a result code, a message and a list of rating records.
 */
package com.talletia.servicesdk.vod;

import com.talletia.servicesdk.vod.model.RatingInfo;

import java.util.List;

public interface ListResultListener
{
    void onListResult(int errorCode, String errorMsg, List<RatingInfo> resultList);
}
