/*
 * Parses the channel list reply into ProgramInfo objects stored in the fragment's allChannels and
 * the shared ProgramList. It then reports the first channel to the fragment callback, applies the
 * current filter and tells the parent TvFragmentNew whether loading worked. Whatever the outcome,
 * it then resets the per-page query flags, requests programme data for all channel codes, asks for
 * favourites and refreshes the adapter. This callback feeds the scroll, prevue and favourite
 * callbacks that follow.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramList;

class ChannelQueryCallback2 implements
      ReturnListener {
      final TvChannelsFragment fragment;
      
      ChannelQueryCallback2(TvChannelsFragment f)
      {
          fragment = f;
      }
      
      public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("TvChannelsFragment",
            "query request channel onFailReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
      }

      public void onDataReturn(String data) {
        Logger.debug(
            "TvChannelsFragment",
            "query request channel:  onDataReturn,arg0= " + data);
        try {
          JSONObject object = new JSONObject(data);
          // The list is emptied before the status is checked. A non-ok or unparseable reply
          // therefore leaves no channels from earlier loads.
          if (fragment.allChannels == null) {
            fragment.allChannels = new ArrayList<ProgramInfo>();
          } else {
            fragment.allChannels.clear();
          }
          Logger.debug("TvChannelsFragment",
              "query request channel : object = " + object);
          // The JSON must hold a string status. If it is missing, getString throws and the catch
          // reports failure.
          if (object.getString("status").equals("ok")) {
            fragment.fromCache = true;
            fragment.cacheHit = true;
            fragment.updateEmptyState(fragment.fromCache);
  
            JSONArray programListJson = object.getJSONArray("item");
  
            for (int i = 0; i < programListJson.length(); i++) {
              JSONObject programJson = programListJson.getJSONObject(i);
              ProgramInfo program = new ProgramInfo();
              // getString throws on a missing key, so each of these fields is required. One
              // missing field stops the loop and leaves only the channels added so far.
              program.setUserId(programJson.getString("id"));
              String tvname = programJson.getString("tv_name");
              String bindname = programJson.getString("mixno");
  
              // The display name is tv_name, a space, then the mixno value passed through padCode.
              program.setUserName(tvname + " " + fragment.padCode(bindname));
              program.setPhoneNumber(tvname);
              program.setEmail(programJson.getString("tv_code"));
              program.setAvatarUrl(programJson.getString("tv_description"));
              // The four logo paths are relative and become absolute by prefixing
              // fragment.baseUrl.
              program.setNickname(fragment.baseUrl + programJson.getString("small_logo1"));
              program.setAddress(fragment.baseUrl + programJson.getString("small_logo2"));
              program.setCity(fragment.baseUrl + programJson.getString("big_logo1"));
              program.setCountry(fragment.baseUrl + programJson.getString("big_logo2"));
              program.setZipCode(programJson.getString("poster_image"));
              program.setBirthday(programJson.getString("live_stream"));
              // The fields below are optional and are set only when the key is present.
              if (programJson.has("timeshiftenable")) {
                program.setExtra(programJson.getString("timeshiftenable"));
              }
              if (programJson.has("tsavailable")) {
                program.setRemark(programJson.getString("tsavailable"));
              }
              if (programJson.has("columncode")) {
                program.setLanguage(programJson.getString("columncode"));
              }
              if (programJson.has("prevue_name")) {
                program.setOsVersion(programJson.getString("prevue_name"));
              }
              if (programJson.has("begintime")) {
                // An empty begintime or the literal text "null" clears both time fields. A real
                // value in yyyy.MM.dd HH:mm:ss form is shown as MM/dd HH:mm and as HH:mm.
                if (StringUtils.isEmpty(programJson.getString("begintime"))
                    || "null".equals(programJson.getString("begintime"))) {
                  program.setSign("");
                  program.setChannel("");
                } else {
                  Date begin = DateTimeUtils.parseDate(programJson.getString("begintime"),
                      "yyyy.MM.dd HH:mm:ss");
                  program.setSign(TimeUtils.formatDate(begin, "MM/dd HH:mm"));
                  program.setChannel(TimeUtils.formatDate(begin, "HH:mm"));
                }
              }
              if (programJson.has("endtime")) {
                if (StringUtils.isEmpty(programJson.getString("endtime"))
                    || "null".equals(programJson.getString("endtime"))) {
                  program.setTimestamp("");
                } else {
                  Date end = DateTimeUtils.parseDate(programJson.getString("endtime"),
                      "yyyy.MM.dd HH:mm:ss");
                  program.setTimestamp(TimeUtils.formatDate(end, "HH:mm"));
                }
              }
              if (programJson.has("isfavourite")) {
                program.setAppVersion(programJson.getString("isfavourite"));
              }
  
              fragment.allChannels.add(program);
            }
            ProgramList.getInstance().setPrograms(fragment.allChannels);
            // Only the first channel's id is passed on, with false as the second argument.
            if ((fragment.allChannels != null) && !fragment.allChannels.isEmpty()
                && (fragment.allChannels.get(0) != null)) {
              fragment.callback.onContentLoaded(fragment.allChannels.get(0).getUserId(), false);
            }
            // Filtering runs before the adapter refresh so the list shows the current tab's
            // subset.
            fragment.filterChannels(fragment.currentPosition);
            fragment.adapter.notifyDataSetChanged();
            ((TvFragmentNew) fragment.getParentFragment()).onLoadComplete(true);
          } else {
            ((TvFragmentNew) fragment.getParentFragment()).onLoadComplete(false);
            fragment.updateEmptyState(fragment.fromCache);
          }
        } catch (Exception e) {
          Logger.debug("TvChannelsFragment", "query request channel:"
              + e.getMessage());
          ((TvFragmentNew) fragment.getParentFragment()).onLoadComplete(false);
          fragment.updateEmptyState(fragment.fromCache);
        }
        // These four steps also run after a failure, so page flags and follow-up requests are
        // rebuilt against whatever allChannels now holds.
        fragment.initQueriedFlags();
        fragment.loadPrograms(fragment.buildChannelCodes());
        fragment.requestFavorites();
        fragment.adapter.notifyDataSetChanged();
      }
    }
