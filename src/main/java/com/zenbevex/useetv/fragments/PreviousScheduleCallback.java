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

/**
 * Parses one page of a previous-schedule reply, appends the items to the program list and advances
 * or ends paging.
 */
class PreviousScheduleCallback implements ReturnListener {
    final TvonDemandFragment fragment;

    PreviousScheduleCallback(TvonDemandFragment tvondemandfragment) {
        super();
        fragment = tvondemandfragment;
    }

    @Override
    public void onDataReturn(String s) {
        Logger.debug(fragment.logTag, "sdkQueryTvOnDemandPreviousSchedule:  onDataReturn,arg0= " + s);
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("status").equals("ok")) {
                // Marks the request and load as finished before parsing, so the footer updates
                // even if an item fails later.
                fragment.requestFinished = true;
                fragment.loadFinished = true;
                fragment.updateFooter(fragment.loadFinished);
                JSONArray jsonarray = jsonobject.getJSONArray("item");
                // The page count is taken from the raw array, before future programs are skipped,
                // so skipped items still count toward the full page of 16.
                int i = jsonarray.length();
                int j = 0;
                ArrayList<StreamInfo> pageItems = new ArrayList<StreamInfo>();
                while (j < jsonarray.length()) {
                    JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                    StreamInfo streaminfo = new StreamInfo();
                    // Items without both a start and an end time are kept but get no "HH:mm -
                    // HH:mm" range.
                    if (jsonobject1.has("start_time") && jsonobject1.has("end_time")) {
                        streaminfo.setBitrate(jsonobject1.getString("start_time"));
                        streaminfo.setAudioTrack(jsonobject1.getString("end_time"));
                        String s1 = jsonobject1.getString("start_time");
                        Date date = DateTimeUtils.parseDate(s1, "yyyy-MM-dd HH:mm:ss");
                        String s2 = jsonobject1.getString("end_time");
                        Date date1 = DateTimeUtils.parseDate(s2, "yyyy-MM-dd HH:mm:ss");
                        // Programs that start after the current server time are skipped
                        if (date.after(ServerTimeSync.getServerTime())) {
                            j++;
                            continue;
                        }
                        streaminfo.setBitrate(s1);
                        streaminfo.setAudioTrack(s2);
                        // The display range is built from start and end. For example, 19:00:00 to
                        // 20:30:00 gives "19:00 - 20:30".
                        streaminfo.setExpireTime((new StringBuilder()).append(TimeUtils.format(date, "HH:mm")).append(" - ").append(TimeUtils.format(date1, "HH:mm")).toString());
                    }
                    streaminfo.setRate(jsonobject1.getString("id"));
                    streaminfo.setSourceId(jsonobject1.getString("acara"));
                    streaminfo.setDrmType(jsonobject1.getString("filename"));
                    streaminfo.setSubtitle2(jsonobject1.getString("file_status"));
                    streaminfo.setFormat(jsonobject1.getString("jam"));
                    streaminfo.setTag(jsonobject1.getString("need_login"));
                    streaminfo.setResolution(jsonobject1.getString("tanggal"));
                    streaminfo.setCodec(jsonobject1.getString("tvod_stream"));
                    streaminfo.setRate(jsonobject1.getString("id"));
                    pageItems.add(streaminfo);
                    j++;
                }
                fragment.programItems.addAll(pageItems);
                fragment.programAdapter.notifyDataSetChanged();
                fragment.isLoading = false;
                // A short page ends paging with -1, which stops TvodScrollListener. For example,
                // 10 items sets -1, while 16 items moves page 1 to page 2.
                if (i < fragment.pageSize) {
                    fragment.pageNumber = -1;
                } else {
                    fragment.pageNumber = 1 + fragment.pageNumber;
                }
                fragment.setEmptyVisible(true);
                return;
            }
            // A status other than "ok" finishes the load without adding items.
            fragment.isLoading = false;
            // The empty state is changed only for the first page. A failure on a later page leaves
            // the rows already loaded.
            if (fragment.pageNumber < 2) {
                fragment.setEmptyVisible(false);
            }
            fragment.requestFinished = true;
            fragment.loadFinished = true;
            fragment.updateFooter(fragment.loadFinished);
        } catch (Exception exception) {
            Logger.error(fragment.logTag, exception.getMessage());
            fragment.isLoading = false;
            fragment.setEmptyVisible(false);
            fragment.requestFinished = true;
            fragment.loadFinished = true;
            fragment.updateFooter(fragment.loadFinished);
        }
    }

    /**
     * Finishes the load the same way as a status other than "ok".
     */
    @Override
    public void onFailReturn(int i, String s) {
        Logger.debug(fragment.logTag, "sdkQueryTvOnDemandPreviousSchedule  onDataReturn,arg0= " + s + " ,arg1=" + i);
        fragment.isLoading = false;
        if (fragment.pageNumber < 2) {
            fragment.setEmptyVisible(false);
        }
        fragment.requestFinished = true;
        fragment.loadFinished = true;
        fragment.updateFooter(fragment.loadFinished);
    }
}
