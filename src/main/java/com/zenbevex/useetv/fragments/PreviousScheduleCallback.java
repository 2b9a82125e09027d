/*
 * Parses the JSON reply to a previous-schedule page query and appends the programs to the
 * on-demand fragment's list. On "ok" it builds one StreamInfo per item and skips items that start
 * after the server time. It then advances the page counter, or sets it to -1 when the page came
 * back short. On any other status, a parse error or a failed request, it clears the loading flag,
 * marks the request and load finished, updates the footer and may show the empty view.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;
import java.util.Date;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class PreviousScheduleCallback implements ReturnListener {
    final TvonDemandFragment fragment;

    PreviousScheduleCallback(TvonDemandFragment tvondemandfragment) {
        super();
        fragment = tvondemandfragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.logTag, "sdkQueryTvOnDemandPreviousSchedule:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("status").equals("ok")) {
                // The finished flags and the footer are set before parsing, so they are already
                // true if a later item fails to parse; the catch sets them again.
                fragment.requestFinished = true;
                fragment.loadFinished = true;
                fragment.updateFooter(fragment.loadFinished);
                JSONArray items = json.getJSONArray("item");
                // The raw item count, which includes skipped future items, is what decides whether
                // more pages exist.
                int itemCount = items.length();
                int index = 0;
                ArrayList<StreamInfo> pageItems = new ArrayList<StreamInfo>();
                while (index < items.length()) {
                    JSONObject item = items.getJSONObject(index);
                    StreamInfo streaminfo = new StreamInfo();
                    // An item lacking either time gets no time range and is never skipped as
                    // future.
                    if (item.has("start_time") && item.has("end_time")) {
                        streaminfo.setBitrate(item.getString("start_time"));
                        streaminfo.setAudioTrack(item.getString("end_time"));
                        String startTime = item.getString("start_time");
                        Date startDate = DateTimeUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                        String endTime = item.getString("end_time");
                        Date endDate = DateTimeUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
                        // Programs that start after the current server time are skipped
                        if (startDate.after(ServerTimeSync.getServerTime())) {
                            index++;
                            continue;
                        }
                        streaminfo.setBitrate(startTime);
                        streaminfo.setAudioTrack(endTime);
                        // The display range keeps only hours and minutes. For example, start
                        // 08:30:00 and end 09:15:00 give "08:30 - 09:15".
                        streaminfo.setExpireTime((new StringBuilder()).append(TimeUtils.format(startDate, "HH:mm")).append(" - ").append(TimeUtils.format(endDate, "HH:mm")).toString());
                    }
                    // Every item must carry all of these keys. If one is missing the call throws,
                    // and the page's already-built items are lost, since they are only added after
                    // the loop.
                    streaminfo.setRate(item.getString("id"));
                    streaminfo.setSourceId(item.getString("acara"));
                    streaminfo.setDrmType(item.getString("filename"));
                    streaminfo.setSubtitle2(item.getString("file_status"));
                    streaminfo.setFormat(item.getString("jam"));
                    streaminfo.setTag(item.getString("need_login"));
                    streaminfo.setResolution(item.getString("tanggal"));
                    streaminfo.setCodec(item.getString("tvod_stream"));
                    streaminfo.setRate(item.getString("id"));
                    pageItems.add(streaminfo);
                    index++;
                }
                fragment.programItems.addAll(pageItems);
                fragment.programAdapter.notifyDataSetChanged();
                fragment.isLoading = false;
                // Example with pageSize 20: a reply of 20 items moves page 1 to 2, while 12 items
                // sets -1. The scroll listener treats -1 as no more pages.
                if (itemCount < fragment.pageSize) {
                    fragment.pageNumber = -1;
                } else {
                    fragment.pageNumber = 1 + fragment.pageNumber;
                }
                // The empty view is hidden even when every item was skipped as future.
                fragment.setEmptyHidden(true);
                return;
            }
            fragment.isLoading = false;
            // Only a failure at page 1 (or -1) shows the empty view; later pages keep what is
            // already listed.
            if (fragment.pageNumber < 2) {
                fragment.setEmptyHidden(false);
            }
            fragment.requestFinished = true;
            fragment.loadFinished = true;
            fragment.updateFooter(fragment.loadFinished);
        } catch (Exception exception) {
            Logger.error(fragment.logTag, exception.getMessage());
            fragment.isLoading = false;
            // A parse error shows the empty view whatever the page number.
            fragment.setEmptyHidden(false);
            fragment.requestFinished = true;
            fragment.loadFinished = true;
            fragment.updateFooter(fragment.loadFinished);
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // A failed request gets the same handling as a non-ok status.
        Logger.debug(fragment.logTag, "sdkQueryTvOnDemandPreviousSchedule  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        fragment.isLoading = false;
        if (fragment.pageNumber < 2) {
            fragment.setEmptyHidden(false);
        }
        fragment.requestFinished = true;
        fragment.loadFinished = true;
        fragment.updateFooter(fragment.loadFinished);
    }
}
