/*
 * Turns a channel-detail JSON reply into a new ProgramInfo, stores it as the fragment's current
 * channel, then closes the progress indicator and starts playback. The first element of "item"
 * supplies the metadata, and every element adds one stream URL and one definition. Any parse error
 * or missing required key is caught in one place, which still closes the progress indicator. A
 * failed request only closes it and logs.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelDetailCallback2 implements ReturnListener {
    final TvFragmentNew tvFragment;
    final boolean autoPlay;
    ChannelDetailCallback2(TvFragmentNew tvFragmentNew, boolean autoPlay) {
        this.tvFragment = tvFragmentNew;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onDataReturn(String data) {

        Logger.debug(tvFragment.TAG, "query channel detail by id:  onDataReturn,arg0= " + data);
        try {

            JSONObject jobj = new JSONObject(data);
            JSONArray itemArray = jobj.getJSONArray("item");
            // The array must hold at least one element. If it is empty, this throws a
            // JSONException, which the outer catch handles.
            JSONObject temp = itemArray.getJSONObject(0);
            String playUrl = "";
            String bitRate = "";
            ProgramInfo tempChannel = new ProgramInfo();
            // Builds comma-joined lists in item order. For example, two items with streams "a" and
            // "b" and definitions "hd" and "sd" give "a,b" and "hd,sd". The index of each stream
            // matches the index of its definition.
            for (int i = 0; i < itemArray.length(); i++) {
                if (i == 0) {
                    playUrl = itemArray.getJSONObject(i).getString("live_stream");
                    bitRate = itemArray.getJSONObject(i).getString("definition");
                } else {
                    playUrl = playUrl + "," + itemArray.getJSONObject(i).getString("live_stream");
                    bitRate = bitRate + "," + itemArray.getJSONObject(i).getString("definition");
                }
            }
            Logger.debug(tvFragment.TAG, " playurl = " + playUrl);
            tempChannel.setBirthday(playUrl);

            // Keys read with getString without a has() check are required: any one missing throws
            // and aborts the whole update. Keys wrapped in has() are optional and leave the field
            // unset when absent.
            tempChannel.setUserId(temp.getString("id"));
            String subname = temp.getString("tv_name");
            String refnum = temp.getString("mixno");
            tempChannel.setRegion(refnum);

            // The display name is the tv_name, a space, then mixno as returned by the fragment's
            // padWithZeros.
            tempChannel.setUserName(subname + " " + tvFragment.padWithZeros(refnum));
            tempChannel.setEmail(temp.getString("tv_code"));
            tempChannel.setAvatarUrl(temp.getString("tv_description"));
            // The four logo fields are stored as absolute URLs by putting the fragment's baseUrl
            // in front. The poster image on the next lines is stored unchanged.
            tempChannel.setNickname(tvFragment.baseUrl + temp.getString("small_logo1"));
            tempChannel.setAddress(tvFragment.baseUrl + temp.getString("small_logo2"));
            tempChannel.setCity(tvFragment.baseUrl + temp.getString("big_logo1"));
            tempChannel.setCountry(tvFragment.baseUrl + temp.getString("big_logo2"));
            tempChannel.setZipCode(temp.getString("poster_image"));
            if (temp.has("authid")) {
                tempChannel.setUuid(temp.getString("authid"));
            }
            if (temp.has("timeshiftenable")) {
                tempChannel.setExtra(temp.getString("timeshiftenable"));
            }
            if (temp.has("tsavailable")) {
                tempChannel.setRemark(temp.getString("tsavailable"));
            }
            if (temp.has("columncode")) {
                tempChannel.setLanguage(temp.getString("columncode"));
            }
            if (temp.has("prevue_name")) {
                tempChannel.setOsVersion(temp.getString("prevue_name"));
            }
            // Reformats the start time from the "yyyy.MM.dd HH:mm:ss" server form to "MM/dd
            // HH:mm". The end time below keeps only "HH:mm".
            if (temp.has("begintime")) {
                tempChannel.setSign(TimeUtils.format(DateTimeUtils.parse(temp.getString("begintime"),
                        "yyyy.MM.dd HH:mm:ss"), "MM/dd HH:mm"));
            }
            if (temp.has("endtime")) {
                tempChannel.setTimestamp(TimeUtils.format(DateTimeUtils.parse(temp.getString("endtime"),
                        "yyyy.MM.dd HH:mm:ss"), "HH:mm"));
            }
            if (temp.has("isfavourite")) {
                tempChannel.setAppVersion(temp.getString("isfavourite"));
            }
            tempChannel.setChecksum(temp.getString("telecomcode"));
            tempChannel.setSource(temp.getString("isprotection"));
            tempChannel.setAccessToken(bitRate);

            // Stays 0 when tsavailable was absent or not an integer, because parsing null or text
            // throws NumberFormatException and that is swallowed.
            int tsavailable = 0;

            try{
                tsavailable = Integer.parseInt(tempChannel.getRemark());
            }catch(NumberFormatException e){}

            // Status is "1" only when timeshiftenable is exactly "1" and tsavailable is above zero,
            // otherwise "0".
            tempChannel.setStatus("1".equals(tempChannel.getExtra())
                    && tsavailable > 0 ? "1" : "0");
            // The new channel is assigned before playChannel runs, so the fragment already holds
            // it when playback is requested.
            tvFragment.currentChannel = tempChannel;
            tvFragment.dismissProgress();
            tvFragment.playChannel(autoPlay);
        } catch (Exception e) {
            tvFragment.dismissProgress();
            Logger.error(tvFragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        tvFragment.dismissProgress();
        Logger.debug(tvFragment.TAG, "query channel detail by id  onFailReturn,arg0= " + errorMsg
                + " ,arg1=" + errorCode);

    }
}
