/*
 * Builds the video filter popup from a JSON reply. When ErrorCode is "0" it fills three parallel
 * lists on the fragment. filterNames comes from keylist without columncode, filterValues from each
 * name's comma-split display values, and filterCodes from comma-split codes for each valuelist key
 * except columnname. Index 0 of each list holds a sort entry. The lists feed a new
 * VideoFilterPopupWindow stored in loader. A JSON error is logged and loader is left as it was,
 * though the lists may already be partly replaced.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.popup.VideoFilterPopupWindow;

class VideoFilterDataListener implements ReturnListener {
    final VideoFragment videoFragment;

    VideoFilterDataListener(VideoFragment fragment) {
        videoFragment = fragment;
    }

    @Override
    public void onDataReturn(String strData) {
        try {
            JSONObject object = new JSONObject(strData);
            String errCode = object.getString("ErrorCode");
            if (errCode.equals("0")) {
                videoFragment.filterNames = new ArrayList();
                videoFragment.filterValues = new ArrayList();
                videoFragment.filterCodes = new ArrayList();
                String strNames = object.getString("keylist");
                String[] names = strNames.split(",");
                Collections.addAll(videoFragment.filterNames, names);
                // ArrayList.remove(Object) drops only the first columncode entry.
                videoFragment.filterNames.remove("columncode");

                // Each remaining name is also a key holding a comma list. Keylist
                // "columncode,genre,year" gives names [genre, year], and then reads the genre and
                // year values.
                for (int i = 0; i < videoFragment.filterNames.size(); i++) {
                    String strFilter = object.getString(videoFragment.filterNames.get(i));
                    ArrayList valueList = new ArrayList();
                    // Splitting an empty string would yield one empty item, so an empty value
                    // gives an empty list instead.
                    if (!TextUtils.isEmpty(strFilter)) {
                        String[] values = strFilter.split(",");
                        Collections.addAll(valueList, values);
                    }
                    videoFragment.filterValues.add(valueList);
                }

                // The sort entry is inserted only after the loop, so the loop's indexes map
                // straight to the JSON names.
                videoFragment.filterNames.add(0, "sorttype");
                DetailSeriesRangeList detailSeriesRangeList = new DetailSeriesRangeList(this);
                videoFragment.filterValues.add(0, detailSeriesRangeList);
                String strKeys = object.getString("valuelist");
                String[] keys = strKeys.split(",");
                // Each valuelist key names a field holding comma-separated codes. Parsed in
                // valuelist order.
                for (int i = 0; i < keys.length; i++) {
                    String strCodes = object.getString(keys[i]);
                    ArrayList valueCodeList = new ArrayList();
                    if (!TextUtils.isEmpty(strCodes)) {
                        String[] codes = strCodes.split(",");
                        Collections.addAll(valueCodeList, codes);
                    }
                    // The columnname codes are parsed but not added.
                    if (keys[i] == null || !keys[i].equals("columnname")) {
                        videoFragment.filterCodes.add(valueCodeList);
                    }
                }
                SortOptionList sortOptionList = new SortOptionList(this);
                // Gives filterCodes a sort entry at index 0, mirroring filterNames and
                // filterValues.
                videoFragment.filterCodes.add(0, sortOptionList);
                // The popup is created only on success, from the three lists in their final shape.
                videoFragment.loader = new VideoFilterPopupWindow(videoFragment.activity,
                        videoFragment.filterNames, videoFragment.filterValues,
                        videoFragment.filterCodes, videoFragment);

            }
        } catch (Exception e) {
            Logger.debug(videoFragment.logTag, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(videoFragment.logTag, "sdkQueryVideoFilterByColumnCode  onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
