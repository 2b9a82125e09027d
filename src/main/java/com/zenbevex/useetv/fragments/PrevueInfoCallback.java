/*
 * Applies a batch of programme previews to the fragment's favoriteChannels for the page given by
 * queryCount. It clears the requesting flag that the scroll listener checks, marks that page as
 * queried, and writes each preview's name and times into the matching channel. The adapter is then
 * refreshed.
 */
package com.zenbevex.useetv.fragments;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.search.PrevueBatchListener;
import com.talletia.servicesdk.epg.model.PreviewInfo;

class PrevueInfoCallback implements PrevueBatchListener {
 final TvChannelsFragment fragment;
  
 PrevueInfoCallback(TvChannelsFragment f)
 {
     fragment = f;
 }
  
      @Override
      public void onBatchResult(int code, String errorMsg,
          List<PreviewInfo> prevueInfoList) {
        // These run before the null and empty checks, so even an empty reply ends the request and
        // updates the empty state.
        fragment.fromCache = true;
        fragment.cacheHit = true;
        fragment.updateEmptyState(fragment.fromCache);
        fragment.requesting = false;

        if (prevueInfoList == null) {
          Logger.error("TvChannelsFragment", "prevueInfoList is null");
        } else if (prevueInfoList.size() == 0) {
          Logger.error("TvChannelsFragment", "prevueInfoList.size() is 0");
        } else {
          // The page is marked only for a non-empty reply, so an empty page can be requested again
          // on the next scroll stop.
          if (fragment.queryCount < fragment.queriedFlags.size()) {
            fragment.queriedFlags.set(fragment.queryCount, true);
            Logger.debug("TvChannelsFragment", "set isQueryedList position : " + fragment.queryCount
                + " state is : " + fragment.queriedFlags.get(fragment.queryCount));
          }
          Logger.debug("TvChannelsFragment",
              "tv channel cache prevue size is : " + prevueInfoList.size());
          for (int i = 0; i < prevueInfoList.size(); ++i) {
            // Both start as the current time, so if parsing throws, the channel shows the current
            // time instead.
            Date begin = new Date();
            Date end = new Date();
            try {
              begin = DateTimeUtils.parseDate(prevueInfoList.get(i).getBeginTime(),
                  "yyyy.MM.dd HH:mm:ss");
              end = DateTimeUtils.parseDate(prevueInfoList.get(i).getEndTime(),
                  "yyyy.MM.dd HH:mm:ss");
            } catch (Exception e) {
              e.printStackTrace();
            }
            // With pageSize 10 and queryCount 2, preview 3 goes to channel 23.
            int position = i + (fragment.pageSize * fragment.queryCount);
            Logger.debug("TvChannelsFragment", "update prevueList position: " + position);
            // Previews past the end of favoriteChannels are skipped, not added.
            if (fragment.favoriteChannels.size() > position) {
              fragment.favoriteChannels.get(position).setOsVersion(prevueInfoList.get(i).getPrevueName());
              fragment.favoriteChannels.get(position).setSign(
                  TimeUtils.formatDate(begin, "MM/dd HH:mm"));
              fragment.favoriteChannels.get(position).setTimestamp(
                  TimeUtils.formatDate(end, "HH:mm"));
            }
          }

          fragment.adapter.notifyDataSetChanged();
        }
      }
    }
