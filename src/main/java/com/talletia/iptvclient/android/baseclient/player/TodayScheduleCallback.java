/*
 * Converts the today-schedule JSON reply into StreamInfo entries appended to the fragment's
 * scheduleList, then asks the fragment to show them. Each element of the item array supplies
 * acara, file_status and id, stored as sourceId, subtitle2 and rate; start and end times are
 * optional. The method only appends and never clears scheduleList. A failed request only logs.
 */
package com.talletia.iptvclient.android.baseclient.player;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;

/**
 * query today schedule result call back
 *
 */
class TodayScheduleCallback implements ReturnListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;

    /**
     * construction method.
     * @param fragment the VOPlayControlFragment instance.
     */
    TodayScheduleCallback(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {

        Logger.debug("VOPlayControlFragment", "query tv today schedule content:  onDataReturn,arg0= " + data);
        try {
            JSONObject json = new JSONObject(data);

            JSONArray item = json.getJSONArray("item");
            for (int i = 0; i < item.length(); i++) {
                Logger.debug("VOPlayControlFragment", "requestSchedules   data   " + json.toString());
                JSONObject itemTv = item.getJSONObject(i);
                StreamInfo streamInfo = new StreamInfo();
                // getString throws on a missing acara, file_status or id, which ends the loop in
                // the catch block.
                streamInfo.setSourceId(itemTv.getString("acara"));
                streamInfo.setSubtitle2(itemTv.getString("file_status"));
                streamInfo.setRate(itemTv.getString("id"));
                // Both times must be present. The raw strings are kept, and a display range such
                // as "08:00 - 09:30" is built; the parse format is dash-separated, unlike the
                // dotted format used for channel info.
                if (itemTv.has("start_time") && itemTv.has("end_time")) {
                    streamInfo.setBitrate(itemTv.getString("start_time"));
                    streamInfo.setAudioTrack(itemTv.getString("end_time"));
                    Date begintime = DateTimeUtils.parseDate(itemTv.getString("start_time"), "yyyy-MM-dd HH:mm:ss");
                    Date endtime = DateTimeUtils.parseDate(itemTv.getString("end_time"), "yyyy-MM-dd HH:mm:ss");
                    String stime = TimeUtils.format(begintime, "HH:mm");
                    String etime = TimeUtils.format(endtime, "HH:mm");
                    streamInfo.setExpireTime(stime + " - " + etime);
                }
                this.fragment.scheduleList.add(streamInfo);
            }
            this.fragment.showSchedules();
        } catch (Exception e) {
            // A failure partway leaves the entries already added in scheduleList, while
            // showSchedules is skipped.
            Logger.debug("VOPlayControlFragment", "exception : " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("VOPlayControlFragment", "query tv today schedule  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
