/*
 * Parses the channel list JSON returned by a query and rebuilds the activity's channelItems as
 * ProgramInfo objects, one for each element of the "item" array, then publishes the list through
 * the ProgramList singleton. Required keys are read with getString, so a missing key throws; the
 * catch logs the message and leaves channelItems holding the entries added before the failure.
 * Optional keys such as timeshiftenable, begintime or isfavourite are copied only when present.
 * Start and end times arrive as yyyy.MM.dd HH:mm:ss and are reformatted for display.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramList;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelListListener implements ReturnListener {
    final MainActivityNew activity;

    ChannelListListener(MainActivityNew activity) {
        this.activity = activity;
    }

    public void onDataReturn(String data) {
        Logger.info("MainActivityNew", "sdkQueryRequestChannel:  onDataReturn,arg0= ");
        try {
            JSONObject response = new JSONObject(data);
            // The list is created on first use and emptied on later calls before the status is
            // checked, so a response whose status is not ok leaves it empty.
            if (activity.channelItems == null) {
                activity.channelItems = new ArrayList();
            } else {
                activity.channelItems.clear();
            }
            Logger.info("MainActivityNew", "sdkQueryRequestChannel : object = " + response);
            // Any status other than ok skips parsing; a missing status key throws and lands in the
            // catch.
            if (response.getString("status").equals("ok")) {
                if (activity.channelItems.size() > 0) {
                    activity.channelItems.clear();
                }
                JSONArray itemArr = response.getJSONArray("item");
                int i = 0;
                while (i < itemArr.length()) {
                    JSONObject programObj = itemArr.getJSONObject(i);
                    ProgramInfo item = new ProgramInfo();
                    item.setUserId(programObj.getString("id"));
                    String channelName = programObj.getString("tv_name");
                    String index = programObj.getString("mixno");
                    // The display name joins the channel name and the padToMinLength form of
                    // mixno, separated by a space.
                    item.setUserName(channelName + " " + activity.padToMinLength(index));
                    item.setPhoneNumber(channelName);
                    item.setEmail(programObj.getString("tv_code"));
                    item.setAvatarUrl(programObj.getString("tv_description"));
                    // The four logo fields are stored with the portal address as a prefix.
                    item.setNickname(activity.baseUrl + programObj.getString("small_logo1"));
                    item.setAddress(activity.baseUrl + programObj.getString("small_logo2"));
                    item.setCity(activity.baseUrl + programObj.getString("big_logo1"));
                    item.setCountry(activity.baseUrl + programObj.getString("big_logo2"));
                    // poster_image and live_stream are stored exactly as received, without the
                    // baseUrl prefix.
                    item.setZipCode(programObj.getString("poster_image"));
                    item.setBirthday(programObj.getString("live_stream"));
                    if (programObj.has("timeshiftenable")) {
                        item.setExtra(programObj.getString("timeshiftenable"));
                    }
                    if (programObj.has("tsavailable")) {
                        item.setRemark(programObj.getString("tsavailable"));
                    }
                    if (programObj.has("columncode")) {
                        item.setLanguage(programObj.getString("columncode"));
                    }
                    if (programObj.has("prevue_name")) {
                        item.setOsVersion(programObj.getString("prevue_name"));
                    }
                    if (programObj.has("begintime")) {
                        // An empty value or the literal text null blanks both start fields instead
                        // of being parsed.
                        if (StringUtils.isEmpty(programObj.getString("begintime")) || "null".equals(programObj.getString("begintime"))) {
                            item.setSign("");
                            item.setChannel("");
                        } else {
                            Date originalCreateFormat = DateTimeUtils.parseDate(programObj.getString("begintime"), "yyyy.MM.dd HH:mm:ss");
                            // setSign receives month/day plus hour:minute, while setChannel below
                            // receives only hour:minute of the same start time.
                            item.setSign(TimeUtils.format(originalCreateFormat, "MM/dd HH:mm"));
                            item.setChannel(TimeUtils.format(originalCreateFormat, "HH:mm"));
                        }
                    }
                    if (programObj.has("endtime")) {
                        if (StringUtils.isEmpty(programObj.getString("endtime")) || "null".equals(programObj.getString("endtime"))) {
                            // The end time follows the same empty or null rule, and only its
                            // hour:minute is kept.
                            item.setTimestamp("");
                        } else {
                            item.setTimestamp(TimeUtils.format(DateTimeUtils.parseDate(programObj.getString("endtime"), "yyyy.MM.dd HH:mm:ss"), "HH:mm"));
                        }
                    }
                    if (programObj.has("isfavourite")) {
                        item.setAppVersion(programObj.getString("isfavourite"));
                    }
                    activity.channelItems.add(item);
                    i++;
                }
                // Reached only after every item has parsed, so this method does not hand a partly
                // built list to ProgramList.
                ProgramList.getInstance().setPrograms(activity.channelItems);
            }
        } catch (Exception e) {
            // JSON and date errors are only logged; any items already added stay in channelItems.
            Logger.info("MainActivityNew", "sdkQueryRequestChannel:" + e.getMessage());
        }
    }

    public void onFailReturn(int errorCode, String errorMsg) {
        // Request failures are only logged and leave channelItems as it was.
        Logger.info("MainActivityNew", "sdkQueryRequestChannel onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
    }
}
