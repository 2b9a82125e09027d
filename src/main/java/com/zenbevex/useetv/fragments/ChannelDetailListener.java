/*
 * Turns the SDK reply for a live channel's detail into a ProgramInfo, stores it as the fragment's
 * liveChannelInfo, then plays the channel or sends it for authorization. Single fields come from
 * the first entry of "item", while the stream addresses and definitions of all entries are joined
 * into comma lists. A channel whose authid is "0" plays at once. Otherwise it plays when the
 * portal's TV_Preview_Duration is set to something other than "0". In any other case a
 * PurchaseAuthenticator checks the program and reports to ChannelAuthCallback. Every path through
 * both methods, including exceptions, dismisses the fragment's progress indicator.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * 获取直播频道信息
 */
class ChannelDetailListener implements ReturnListener {
    final RemoteControlFragment fragment;
    ChannelDetailListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDataReturn(String data) {
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryChannelDetilById:  onDataReturn,arg0= " + data);
        try
        {
            JSONObject json = new JSONObject(data);
            String status = json.getString("status");
            // This reply signals success with status "ok", not with the returncode "0" checked by
            // the play-URL replies.
            if (status.equals("ok"))
            {
                JSONObject object = null;
                JSONArray arrayItem = json
                        .getJSONArray("item");
                // An empty item array makes getJSONObject(0) throw, so the catch block only
                // dismisses the progress indicator and logs.
                object = arrayItem.getJSONObject(0);
                String live_stream_channel = "";
                String definition_channel = "";
                // 把各项的直播流和清晰度分别用逗号拼接成一个字符串
                for (int i = 0; i < arrayItem.length(); i++)
                {
                    // For two entries with live_stream a and b and definitions SD and HD, the loop
                    // yields "a,b" and "SD,HD", so the two lists stay aligned by position.
                    if (i == 0)
                    {
                        live_stream_channel = arrayItem
                                .getJSONObject(i)
                                .getString("live_stream");
                        definition_channel = arrayItem
                                .getJSONObject(i)
                                .getString("definition");
                    }
                    else
                    {
                        live_stream_channel += ","
                                + arrayItem
                                .getJSONObject(i)
                                .getString(
                                        "live_stream");
                        definition_channel += ","
                                + arrayItem
                                .getJSONObject(i)
                                .getString(
                                        "definition");
                    }
                }
                ProgramInfo itemInfo = new ProgramInfo();
                itemInfo.setLiveStream(live_stream_channel);//流地址
                itemInfo.setId(object.getString("id"));//ID

                String tvName = object.getString("tv_name");
                String mixno = object.getString("mixno");
                itemInfo.setMixNo(mixno);//频道号
                // The display name is tv_name and the fragment's padToThreeDigits result for
                // mixno, joined by one space; the raw mixno is kept separately by setMixNo.
                itemInfo.setChannelName(tvName + ' ' + fragment.padToThreeDigits(mixno));//TV名称

                itemInfo.setTvCode(object.getString("tv_code"));//Tv code
                itemInfo.setDescription(object.getString("tv_description"));//描述
                itemInfo.setPosterImage(object.getString("poster_image"));//海报
                // Optional keys are copied only when present, so a reply without them leaves those
                // fields as the new ProgramInfo holds them.
                if (object.has("authid"))
                {
                    itemInfo.setAuthId(object.getString("authid"));//authid
                }
                if (object.has("timeshiftenable"))
                {
                    itemInfo.setTimeShiftEnable(object.getString("timeshiftenable"));
                }
                if (object.has("tsavailable"))
                {
                    itemInfo.setTsAvailable(object.getString("tsavailable"));//TStimeshift是否可用
                }
                if (object.has("columncode"))
                {
                    //相关栏目
                    itemInfo.setColumnCode(object.getString("columncode"));
                }
                if (object.has("prevue_name"))
                {
                    //正在播放的节目名
                    itemInfo.setPrevueName(object.getString("prevue_name"));
                }
                // An absent or empty begin time, or the literal text "null", leaves the field
                // unset instead of reaching the date parser.
                if (object.has("begintime") && !TextUtils.isEmpty(object.getString("begintime")) && !"null".equals(object.getString("begintime")))
                {
                    //开始时间
                    //yyyy.MM.dd HH:mm:ss 转 MM/dd HH:mm
                    Date parseDate = DateTimeUtils.parseDate(object.getString("begintime"), "yyyy.MM.dd HH:mm:ss");
                    String formatDate = TimeUtils.formatDate(parseDate, "MM/dd HH:mm");
                    itemInfo.setBeginTime(formatDate);
                }
                // The end time keeps only hours and minutes, while the begin time above also keeps
                // month and day.
                if (object.has("endtime") && !TextUtils.isEmpty(object.getString("endtime")) && !"null".equals(object.getString("endtime")))
                {
                    //结束时间
                    //yyyy.MM.dd HH:mm:ss 转 HH:mm
                    Date parseDate = DateTimeUtils.parseDate(object.getString("endtime"), "yyyy.MM.dd HH:mm:ss");
                    String formatDate = TimeUtils.formatDate(parseDate, "HH:mm");
                    itemInfo.setEndTime(formatDate);
                }

                if (object.has("isfavourite"))
                {
                    itemInfo.setIsFavourite(object.getString("isfavourite"));
                }

                itemInfo.setTelecomCode(object.getString("telecomcode"));
                itemInfo.setIsProtection(object.getString("isprotection"));
                itemInfo.setDefinition(definition_channel);

                // intProgram stays 0 when the DTS length is not a number; parseInt also throws
                // NumberFormatException for null, so a missing length counts the same way.
                int intProgram = 0;
                try {
                    intProgram = Integer.parseInt( itemInfo.getDtsLength() );
                } catch (NumberFormatException e) {
                }

                String isdts = "0";
                // isdts is "1" only when DTS is enabled and the length is positive; a length of
                // "0" or "abc" with DTS enabled still gives "0".
                if (  "1".equals( itemInfo.getDtsEnable() ) &&  (intProgram > 0) ){
                    isdts = "1";
                }
                itemInfo.setIsDts( isdts );
                itemInfo.setIsProtection(object.getString("isprotection"));
                itemInfo.setTelecomCode(object.getString("telecomcode"));

                // liveChannelInfo is set before any play or authorization call, so it already
                // holds this channel when playLive or the authenticator runs.
                fragment.liveChannelInfo = itemInfo;

                // An authid of exactly "0" skips both the preview check and the purchase check.
                if (!TextUtils.isEmpty(itemInfo.getAuthId()) && itemInfo.getAuthId().equals("0"))
                {
                    fragment.dismissProgress();
                    fragment.playLive();
                }
                else
                {
                    fragment.dismissProgress();
                    // Any non-empty preview duration other than "0" lets the channel play without
                    // a purchase check.
                    String strPreDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
                    Logger.info(RemoteControlFragment.LOG_TAG, "strPreDuration is  ===========  "+strPreDuration);
                    if (!TextUtils.isEmpty(strPreDuration) && !"0".equals(strPreDuration))
                    {
                        fragment.playLive();
                    }
                    else
                    {
                        // The isdts value computed above goes to the authenticator, and
                        // backPlayButton is passed as its token view.
                        PurchaseAuthenticator playActionHandler = new PurchaseAuthenticator(fragment.getActivity(), itemInfo.getId(),isdts , new ChannelAuthCallback(this),null);
                        playActionHandler.setTokenView(fragment.backPlayButton);
                        playActionHandler.authWithProgram(itemInfo);
                    }
                }
            }
            else {
                fragment.dismissProgress();
            }
        } catch (Exception e) {
            fragment.dismissProgress();
            Logger.error(RemoteControlFragment.LOG_TAG,e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // An SDK failure is logged and clears the progress indicator; nothing is stored on the
        // fragment.
        Logger.info(RemoteControlFragment.LOG_TAG, "sdkQueryChannelDetilById  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        fragment.dismissProgress();
    }
}
