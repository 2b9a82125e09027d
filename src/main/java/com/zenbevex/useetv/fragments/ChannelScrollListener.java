/*
 * Loads programme data page by page as the channel list scrolls. onScroll records which page holds
 * the last visible row. When scrolling stops, if that page has not been queried and no request is
 * running, the listener joins that page's channel codes with commas and passes them to the
 * fragment's loadPrograms.
 */
package com.zenbevex.useetv.fragments;

import android.widget.AbsListView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class ChannelScrollListener implements AbsListView.OnScrollListener {
  final TvChannelsFragment fragment;
  
  ChannelScrollListener(TvChannelsFragment f)
  {
      fragment = f;
  }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
        // Page index of the last visible row. For example, pageSize 10, first row 17 and 6
        // visible rows give 22 / 10 = 2.
        fragment.queryCount = ((firstVisibleItem + visibleItemCount - 1) / fragment.pageSize);
        Logger.debug(
            "TvChannelsFragment",
            "lvChannels onScroll,  firstVisibleItem: " + firstVisibleItem + ", visibleItemCount"
                + visibleItemCount + ", index" + fragment.queryCount);
      }

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.debug("TvChannelsFragment", "lvChannels onScrollStateChanged : " + scrollState);
        switch (scrollState) {
        // Loading happens only when the list comes to rest, not during flings or touch scrolls.
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
          Logger.debug("TvChannelsFragment",
              "channelCodeList.size() is : " + fragment.channelCodes.size());
          // The flag list must be longer than queryCount, so a page index past the last flag is
          // ignored.
          if (fragment.queriedFlags.size() > fragment.queryCount
              && !fragment.queriedFlags.get(fragment.queryCount) && !fragment.requesting) {
            String channelcodes = "";

            // If the codes end inside the current page, the rest of the list is taken. With
            // pageSize 10 and queryCount 2, 25 codes give indices 20 to 24. Otherwise one full
            // page is taken, so 40 codes give indices 20 to 29.
            if (fragment.channelCodes.size() > 0
                && fragment.channelCodes.size() <= fragment.queryCount
                * fragment.pageSize + fragment.pageSize) {

              for (int i = fragment.pageSize * fragment.queryCount; i < fragment.channelCodes
                  .size(); ++i) {
                channelcodes += fragment.channelCodes.get(i) + ",";
              }
            } else {
              for (int i = fragment.pageSize * fragment.queryCount; i < fragment.queryCount
                  * fragment.pageSize + fragment.pageSize; ++i) {
                channelcodes += fragment.channelCodes.get(i) + ",";
              }
            }

            if (channelcodes.length() > 0) {
              // This drops the trailing comma, so "a,b," becomes "a,b".
              channelcodes = channelcodes.substring(0, channelcodes.length() - 1);
              Logger.debug("TvChannelsFragment", "channelcodes is : " + channelcodes);
              fragment.loadPrograms(channelcodes);
            } else {
              Logger.error("TvChannelsFragment", "channelcodes is empty ");
            }
          }
          break;
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
        default:
          break;
        }
      }
    }
