/*
 * Receives the result of a column list request and appends each returned column's code and name,
 * as an ErrorInfo pair, to the activity's tvColumnList. A non-zero error code is only logged, and
 * a success with a zero count or a null list adds nothing.
 */
package com.zenbevex.useetv;

import com.zenbevex.useetv.model.ErrorInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.list.ColumnInfo;
import com.talletia.servicesdk.list.ListListener;
import com.talletia.servicesdk.list.ListRequest;

import java.util.List;

class ChannelDataCallback implements ListListener {
    /**
     * Kept so that onLoaded can read the count the request reports.
     */
    final ListRequest request;
    final MainActivityNew activity;

    ChannelDataCallback(MainActivityNew activity, ListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void onLoaded(String errCode, String errMsg, int totalCount, List<ColumnInfo> columnList) {
        // The string "0" marks success; any other code falls through to the log line at the end,
        // so errCode must be non-null.
        if (errCode.equals("0")) {
            if (request.getTotalCount() > 0 && columnList != null) {
                // The loop bound comes from the request, limited to the entries actually
                // present in columnList.
                for (int j = 0; j < request.getTotalCount() && j < columnList.size(); j++) {
                    // The column code goes into first and the name into second, so a column with
                    // code C1 and name News becomes the pair (C1, News).
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setFirst(columnList.get(j).getColumnCode());
                    errorInfo.setSecond(columnList.get(j).getColumnName());
                    activity.tvColumnList.add(errorInfo);
                }
                return;
            }
            return;
        }
        Logger.error("MainActivityNew", "get data error: " + errCode);
    }

    /**
     * Failures reported here make no change to tvColumnList.
     */
    public void onError(String errCode, String errMsg) {
    }
}
