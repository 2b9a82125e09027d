/*
 * Fills a live-channel search result row from a ChannelInfo. The first prevue entry supplies the
 * program name and HH:mm time range, and the channel supplies its name, favorite state and logo.
 * The row's container then gets a click listener built from this binder, the channel and the
 * holder. A null channel or holder only logs a warning.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.util.Date;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.search.ChannelInfo;
import com.talletia.servicesdk.search.ResultItemBinder;

class SearchChannelCallback implements ResultItemBinder {
    final SearchLiveGridAdapter searchFragment;

    SearchChannelCallback(SearchLiveGridAdapter searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void bindItem(ChannelInfo channel, ViewHolder holder) {
        if ((channel != null) && (holder != null)) {
            Logger.debug("SearchLiveFragment", "showChannel; " + channel);

            // The holder must be a SearchLiveHolder; any other ViewHolder type makes this cast
            // throw.
            SearchLiveHolder liveHolder = (SearchLiveHolder) holder;
            if (channel != null) {

                // Only the first prevue entry is read; an empty but non-null list makes get(0)
                // throw, since these reads sit outside the try block.
                if (channel.getPrevueList() != null) {
                    liveHolder.programName.setText(channel.getPrevueList().get(0).getProgramName());
                    Logger.debug("SearchLiveFragment", "txtProgramName; " + channel.getPrevueList().get(0).getProgramName());
                    String startStr = channel.getPrevueList().get(0).getStartTime();
                    Log.d("UseeTv", "startTime = " + channel.getPrevueList().get(0).getStartTime().toString());
                    Date startdate = null;
                    try {
                        // Times are parsed with the dotted pattern yyyy.MM.dd HH:mm:ss, unlike the
                        // dashed pattern in the schedule callback.
                        startdate = DateTimeUtils.parseDate(startStr, "yyyy.MM.dd HH:mm:ss");
                        Log.d("UseeTv", "startdate =" + startdate);

                        String endStr = channel.getPrevueList().get(0).getEndTime();
                        Log.d("UseeTv", "endTime = " + endStr);

                        Date enddate = DateTimeUtils.parseDate(endStr, "yyyy.MM.dd HH:mm:ss");

                        // The row shows a range such as "20:00 - 21:30"; a parse failure is
                        // printed and leaves the time text unchanged.
                        liveHolder.programTime.setText(TimeUtils.format(startdate, "HH:mm")
                                + " - " + TimeUtils.format(enddate, "HH:mm"));


                        String programDuration = TimeUtils.format(startdate, "MM/dd") + "  " + TimeUtils.format(startdate, "HH:mm")
                                + " - " + TimeUtils.format(enddate, "HH:mm");
                        Log.d("UseeTv", "txtProgramDuration = " + programDuration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // Without a prevue list, both program fields are blanked rather than left as
                    // they were.
                    liveHolder.programName.setText("");
                    liveHolder.programTime.setText("");
                    Logger.warn("SearchLiveFragment", "prevue is null");
                }

                liveHolder.channelName.setText(channel.getChannelName());
                liveHolder.container.setVisibility(View.VISIBLE);
                // When checkGuestChanged returns false, the icon is shown without touching its
                // selected state; when it returns true, the selected state follows the channel's
                // favorite flag. The icon is visible in every branch.
                if (!searchFragment.searchLiveFragment.checkGuestChanged()) {
                    liveHolder.favoriteIcon.setVisibility(View.VISIBLE);
                } else {
                    if (channel.isFavorite()) {
                        liveHolder.favoriteIcon.setSelected(true);
                        liveHolder.favoriteIcon.setVisibility(View.VISIBLE);
                    } else {
                        liveHolder.favoriteIcon.setSelected(false);
                        liveHolder.favoriteIcon.setVisibility(View.VISIBLE);
                    }

                }
                String url = channel.getLogoUrl();
                // An empty logo URL skips loading and leaves the image the view already has.
                if (!StringUtils.isEmpty(url)) {
                    ImageLoader.getInstance().display(url, liveHolder.logo);
                }

            }
            // The listener is attached even when the prevue list was null, so every bound row is
            // clickable.
            liveHolder.container.setOnClickListener(new LiveChannelClickListener(this, channel,
                    liveHolder));

        } else {
            Logger.warn("SearchLiveFragment", "showChannel,channel or viewHolder is null");
        }
    }
}
