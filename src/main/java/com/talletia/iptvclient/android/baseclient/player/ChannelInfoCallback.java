/*
 * Turns the channel-info JSON reply into a ProgramInfo plus up to three stream URLs and hands them
 * to the fragment through onChannelInfoLoaded. The reply's item array holds one entry per stream:
 * the first entry also carries the channel's descriptive fields, and every entry contributes its
 * live_stream and definition. Any parse failure or missing required key ends in the catch block,
 * which only logs, so the fragment is not called. A failed request only logs its message and code.
 */
package com.talletia.iptvclient.android.baseclient.player;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

/**
 * query channel info result
 */
class ChannelInfoCallback implements ReturnListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;

    /**
     * construction method.
     * 
     * @param fragment the VOPlayControlFragment instance.
     */
    ChannelInfoCallback(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {

        Logger.debug("VOPlayControlFragment", "query channel info content:  onDataReturn,arg0= " + data);
        String url1 = null;
        String url2 = null;
        String url3 = null;
        try {
            // getJSONArray and getJSONObject(0) throw when item is absent or empty, so an empty
            // array goes straight to the catch block.
            JSONObject json = new JSONObject(data);
            JSONArray item = json.getJSONArray("item");
            JSONObject itemPro = item.getJSONObject(0);
            // Definitions "1", "2" and "4" fill url1, url2 and url3, and other values are ignored.
            // If two entries share a definition, the later one wins, and a URL stays null when no
            // entry has its definition.
            for (int i = 0; i < item.length(); i++) {
                JSONObject itemTv = item.getJSONObject(i);
                String clarity = itemTv.getString("definition");
                if ("1".equals(clarity)) {
                    url1 = item.getJSONObject(i).getString("live_stream");
                } else if ("2".equals(clarity)) {
                    url2 = item.getJSONObject(i).getString("live_stream");
                } else if ("4".equals(clarity)) {
                    url3 = item.getJSONObject(i).getString("live_stream");
                }
            }
            String playbill = "";
            String playld = "";
            // Builds two parallel comma-joined lists in item order: for entries with definitions 1
            // and 4, playbill becomes "a,b" of their live_stream values and playld becomes "1,4".
            for (int i = 0; i < item.length(); i++) {
                if (i == 0) {
                    playbill = item.getJSONObject(i).getString("live_stream");
                    playld = item.getJSONObject(i).getString("definition");
                } else {
                    playbill += "," + item.getJSONObject(i).getString("live_stream");
                    playld += "," + item.getJSONObject(i).getString("definition");
                }

            }
            ProgramInfo programInfo = new ProgramInfo();
            programInfo.setBirthday(playbill);
            programInfo.setUserId(itemPro.getString("id"));
            String tvName = itemPro.getString("tv_name");
            String mixno = itemPro.getString("mixno");
            programInfo.setRegion(mixno);
            programInfo.setUserName(tvName + " " + fragment.formatChannelNumber(mixno));
            programInfo.setEmail(itemPro.getString("tv_code"));
            programInfo.setAvatarUrl(itemPro.getString("tv_description"));
            // The four logo fields are prefixed with the fragment's imageUrlPrefix, while
            // poster_image is stored as received.
            programInfo.setNickname(this.fragment.imageUrlPrefix + itemPro.getString("small_logo1"));
            programInfo.setAddress(this.fragment.imageUrlPrefix + itemPro.getString("small_logo2"));
            programInfo.setCity(this.fragment.imageUrlPrefix + itemPro.getString("big_logo1"));
            programInfo.setCountry(this.fragment.imageUrlPrefix + itemPro.getString("big_logo2"));
            programInfo.setZipCode(itemPro.getString("poster_image"));
            // Keys checked with has() are optional and are left unset when absent; the unchecked
            // getString calls throw on a missing key and abort the whole reply.
            if (itemPro.has("authid")) {
                programInfo.setUuid(itemPro.getString("authid"));
            }
            if (itemPro.has("timeshiftenable")) {
                programInfo.setExtra(itemPro.getString("timeshiftenable"));
            }
            if (itemPro.has("tsavailable")) {
                programInfo.setRemark(itemPro.getString("tsavailable"));
            }
            if (itemPro.has("columncode")) {
                programInfo.setLanguage(itemPro.getString("columncode"));
            }
            if (itemPro.has("prevue_name")) {
                programInfo.setOsVersion(itemPro.getString("prevue_name"));
            }
            // A time is set only when its key is present and the value is neither empty nor the
            // text "null". The begin time is shown as month/day plus hours:minutes, the end time
            // as hours:minutes only, and if parseDate throws, the reply is dropped by the catch
            // block.
            if (itemPro.has("begintime") && !"".equals(itemPro.getString("begintime")) && !"null".equals(itemPro.getString("begintime"))) {
                Date begintime = DateTimeUtils.parseDate(itemPro.getString("begintime"), "yyyy.MM.dd HH:mm:ss");
                String stime = TimeUtils.format(begintime, "MM/dd HH:mm");
                programInfo.setSign(stime);
            }
            if (itemPro.has("endtime") && !"".equals(itemPro.getString("endtime")) && !"null".equals(itemPro.getString("endtime"))) {
                Date endtime = DateTimeUtils.parseDate(itemPro.getString("endtime"), "yyyy.MM.dd HH:mm:ss");
                String stime = TimeUtils.format(endtime, "HH:mm");
                programInfo.setTimestamp(stime);
            }
            if (itemPro.has("isfavourite")) {
                programInfo.setAppVersion(itemPro.getString("isfavourite"));
            }
            programInfo.setChecksum(itemPro.getString("telecomcode"));
            programInfo.setSource(itemPro.getString("isprotection"));
            programInfo.setAccessToken(playld);
            // getRemark holds tsavailable; when it was absent (parseInt of null) or is not a
            // number, iret stays 0.
            int iret = 0;
            try {
                iret = Integer.parseInt(programInfo.getRemark());
            } catch (NumberFormatException e) {
                // keep 0 when the value is not a number
            }
            // Status is "1" only when timeshiftenable is "1" and tsavailable parses above zero.
            // Extra "1" with remark "3" gives "1", while remark "0" or "x" gives "0".
            String cankan = ("1".equals(programInfo.getExtra()) && iret > 0) ? "1" : "0";
            programInfo.setStatus(cankan);
            programInfo.setSource(itemPro.getString("isprotection"));
            programInfo.setChecksum(itemPro.getString("telecomcode"));
            this.fragment.onChannelInfoLoaded(programInfo, url1, url2, url3);
        } catch (Exception e) {
            Logger.debug("VOPlayControlFragment", " exception = " + e.getMessage());
        }

    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("VOPlayControlFragment", "query channel info  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
