/*
 * Turns a channel-detail JSON response into a ProgramInfo, stores it as the fragment's selected
 * channel, then either plays it or sends it through purchase authorization. The first element of
 * the "item" array supplies the channel fields, while every element adds its stream URL and
 * definition to comma-joined lists. A parse failure or a failed request only hides the loading
 * indicator.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChannelInfoCallback implements ReturnListener {
    /**
     * HomeFragment whose loading indicator, base URL, play button and selected channel this
     * callback reads and updates.
     */
    final HomeFragment fragment;

    ChannelInfoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String playTimeListUrl) {
        String curUrl = "";
        String pcms = "";
        try {
            JSONObject jsonObject = new JSONObject(playTimeListUrl);
            ProgramInfo program = new ProgramInfo();
            JSONArray rtspherf = jsonObject.getJSONArray("item");
            // An empty "item" array throws JSONException here, so nothing is stored or played.
            JSONObject rtspObject = rtspherf.getJSONObject(0);
            int i = 0;
            // Every item's live_stream and definition are joined in the same order, so position n
            // in both lists belongs to the same item; streams "a" and "b" with definitions "SD"
            // and "HD" give "a,b" and "SD,HD".
            while (i < rtspherf.length()) {
                if (i == 0) {
                    curUrl = rtspherf.getJSONObject(i).getString("live_stream");
                    pcms = rtspherf.getJSONObject(i).getString("definition");
                } else {
                    curUrl = curUrl + "," + rtspherf.getJSONObject(i).getString("live_stream");
                    pcms = pcms + "," + rtspherf.getJSONObject(i).getString("definition");
                }
                i++;
            }
            program.setBirthday(curUrl);
            program.setUserId(rtspObject.getString("id"));
            String language = rtspObject.getString("tv_name");
            // The joined stream list is already stored, so curUrl is reused to hold mixno.
            curUrl = rtspObject.getString("mixno");
            program.setRegion(curUrl);
            program.setUserName(language + " " + fragment.padToThreeDigits(curUrl));
            program.setEmail(rtspObject.getString("tv_code"));
            program.setAvatarUrl(rtspObject.getString("tv_description"));
            // Logo paths get the fragment's baseUrl prefixed; poster_image below is stored
            // unchanged.
            program.setNickname(fragment.baseUrl + rtspObject.getString("small_logo1"));
            program.setAddress(fragment.baseUrl + rtspObject.getString("small_logo2"));
            program.setCity(fragment.baseUrl + rtspObject.getString("big_logo1"));
            program.setCountry(fragment.baseUrl + rtspObject.getString("big_logo2"));
            program.setZipCode(rtspObject.getString("poster_image"));
            if (rtspObject.has("authid")) {
                program.setUuid(rtspObject.getString("authid"));
            }
            if (rtspObject.has("timeshiftenable")) {
                program.setExtra(rtspObject.getString("timeshiftenable"));
            }
            if (rtspObject.has("tsavailable")) {
                program.setRemark(rtspObject.getString("tsavailable"));
            }
            if (rtspObject.has("columncode")) {
                program.setLanguage(rtspObject.getString("columncode"));
            }
            if (rtspObject.has("prevue_name")) {
                program.setOsVersion(rtspObject.getString("prevue_name"));
            }
            // Times are skipped when absent, empty or the literal "null"; otherwise a value in
            // yyyy.MM.dd HH:mm:ss becomes MM/dd HH:mm for the start and HH:mm for the end, and a
            // value that doesn't match throws ParseException.
            if (rtspObject.has("begintime") && !TextUtils.isEmpty(rtspObject.getString("begintime"))
                    && !"null".equals(rtspObject.getString("begintime"))) {
                program.setSign(TimeUtils.reformat(DateTimeUtils.parseDate(rtspObject.getString("begintime"), "yyyy.MM.dd HH:mm:ss"), "MM/dd HH:mm"));
            }
            if (rtspObject.has("endtime") && !TextUtils.isEmpty(rtspObject.getString("endtime"))
                    && !"null".equals(rtspObject.getString("endtime"))) {
                program.setTimestamp(TimeUtils.reformat(DateTimeUtils.parseDate(rtspObject.getString("endtime"), "yyyy.MM.dd HH:mm:ss"), "HH:mm"));
            }
            if (rtspObject.has("isfavourite")) {
                program.setAppVersion(rtspObject.getString("isfavourite"));
            }
            program.setChecksum(rtspObject.getString("telecomcode"));
            program.setSource(rtspObject.getString("isprotection"));
            program.setAccessToken(pcms);
            // canplay stays 0 when tsavailable was absent or not an integer, because the
            // NumberFormatException is ignored.
            int canplay = 0;
            try {
                canplay = Integer.parseInt(program.getRemark());
            } catch (NumberFormatException e) {
            }
            // Status is "1" only when timeshiftenable is "1" and canplay is positive; "1" with
            // tsavailable "2" gives "1", "1" with "0" gives "0".
            program.setStatus((!"1".equals(program.getExtra()) || canplay <= 0) ? "0" : "1");
            program.setSource(rtspObject.getString("isprotection"));
            program.setChecksum(rtspObject.getString("telecomcode"));
            // Assigned before any playback or authorization starts, and replaced on every response
            // that parses this far.
            fragment.selectedChannel = program;
            // An empty authid or any value but "0" goes through the preview-duration check; authid
            // "0" plays at once.
            if (TextUtils.isEmpty(program.getUuid()) || !program.getUuid().equals("0")) {

                fragment.hideLoading();
                String strPreDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
                Logger.debug(fragment.TAG, "strPreDuration is  ===========  " + strPreDuration);
                // With TV_Preview_Duration unset or "0", the channel is authorized first and
                // ActionResultCallback2 gets the result; any other duration plays immediately.
                if (TextUtils.isEmpty(strPreDuration) || "0".equals(strPreDuration)) {
                    PurchaseAuthenticator channelAuth = new PurchaseAuthenticator(fragment.getActivity(), program.getUserName(),
                            program.getLanguage(), new ActionResultCallback2(this), null);
                    channelAuth.setTokenView(fragment.playButton);
                    channelAuth.authWithProgram(program);
                } else {
                    fragment.playSelectedChannel();
                }

            } else {
                // Channel is already readily playable
                fragment.hideLoading();
                fragment.playSelectedChannel();
            }
        } catch (JSONException e) {
            fragment.hideLoading();
            Logger.debug(fragment.TAG, e.getMessage());
        } catch (ParseException e) {
            fragment.hideLoading();
            Logger.debug(fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        fragment.hideLoading();
    }
}
