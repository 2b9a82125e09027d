/*
 * Fills a search TVOD grid row from a PrevueInfo. The channel name comes from extra field A and
 * the program name from the prevue. A time line is built from the parsed begin and end times, and
 * the poster is loaded from extra field B through the shared ImageLoader. The view holder is cast
 * to SearchTvodViewHolder, so only that holder type may be passed in.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.search.ChannelItemBinder;
import com.talletia.servicesdk.search.PrevueInfo;

import java.util.Date;

class PrevueDataCallback implements ChannelItemBinder {
    final SearchTvodGridAdapter host;

    PrevueDataCallback(SearchTvodGridAdapter host) {
        super();
        this.host = host;
    }

    @Override
    public void bindChannel(PrevueInfo prevue, ViewHolder viewHolder) {
        // A null prevue or holder logs a warning and binds nothing.
        if(prevue != null && viewHolder != null) {
            SearchTvodViewHolder holder = (SearchTvodViewHolder)viewHolder;
            if(prevue != null) {
                // An exception, such as a null program name or begin time reaching toString, stops
                // binding partway. Views set before that keep their new text, and the poster is
                // not loaded.
                try {
                    holder.titleView.setText(prevue.getExtraFieldA());
                    Log.d("UseeTv", "txtChannelName=" + prevue.getExtraFieldA());
                    holder.subtitleView.setText(prevue.getPrevueName());
                    Log.d("UseeTv", "txtProgramName=" + prevue.getPrevueName().toString());
                    String beginTime = prevue.getBeginTime();
                    Log.d("UseeTv", "startTime =" + prevue.getBeginTime().toString());
                    Date startDate = DateTimeUtils.parseDate(beginTime, "");
                    Log.d("UseeTv", "startdate =" + startDate);
                    String endTime = prevue.getEndTime();
                    Log.d("UseeTv", "endTime =" + endTime);
                    Date endDate = DateTimeUtils.parseDate(endTime, "");
                    Log.d("UseeTv", "enddate =" + endDate);
                    // The time line joins the start date formatted twice and then the end date, in
                    // the shape "start  start - end".
                    holder.timeView.setText(TimeUtils.formatDate(startDate, "") + "  " + TimeUtils.formatDate(startDate, "") + " - " + TimeUtils.formatDate(endDate, ""));
                    Log.d("UseeTv", "txtProgramDuration=" + TimeUtils.formatDate(startDate, "") + "  " + TimeUtils.formatDate(startDate, "") + " - " + TimeUtils.formatDate(endDate, ""));
                    String posterUrl = prevue.getExtraFieldB();
                    // With no poster URL, the image view is left unchanged.
                    if(!StringUtils.isEmpty(posterUrl)) {
                        ImageLoader.getInstance().display(posterUrl, holder.posterView);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }

            return;
        }

        Logger.warning("SearchTvodFragment", "showTvod,prevue or viewHolder is null");
    }
}
