/*
 * Receives the column list for the channel screen and turns each column's code and name into an
 * ErrorInfo pair in the fragment's genres list. It then asks the fragment to build its genre UI.
 * Only result code "0" is processed; any other code is logged.
 */
package com.zenbevex.useetv.fragments;

import java.util.List;

import com.zenbevex.useetv.model.ErrorInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.list.ColumnInfo;
import com.talletia.servicesdk.list.ListListener;
import com.talletia.servicesdk.list.ListRequest;

class ChannelListCallback implements ListListener {
    final TvChannelsFragment tvFragment;
    final ListRequest channelResult;
    
    ChannelListCallback(TvChannelsFragment fragment, ListRequest result)
    {
        tvFragment = fragment;
        channelResult = result;
    }
    
    @Override
    public void onLoaded(String inResultCode, String inColumnList,
        int inTotalCount, List<ColumnInfo> inColumns) {
      // The result code is compared as a string, so a null inResultCode would throw here.
      if (inResultCode.equals("0")) {
        // The loop count comes from the request, limited to the entries in the list. genres is
        // appended to without being cleared first.
        if (channelResult.getTotalCount() > 0 && inColumns != null) {
          // With a request total of 5 and 3 columns returned, the loop stops after 3 entries.
          for (int i = 0; i < channelResult.getTotalCount() && i < inColumns.size(); i++) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setFirst(inColumns.get(i).getColumnCode());
            errorInfo.setSecond(inColumns.get(i).getColumnName());
            tvFragment.genres.add(errorInfo);
          }

          // initGenres runs only when at least one column could be read, not on an empty or null
          // list.
          tvFragment.initGenres();
        }
      } else {
          Logger.error("MainActivityNew", "get data error: " + inResultCode);
      }
    }
    
    public void onError(String errorCode,String errorMsg)
{
    
}
}
