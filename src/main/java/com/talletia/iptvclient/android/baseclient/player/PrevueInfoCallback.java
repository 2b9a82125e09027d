/*
 * Copies a batch of current-prevue results into the fragment's channelList for the page being
 * viewed, then marks that page loaded and redraws the list. The i-th result belongs to channel
 * currentPage * 20 + i, so the batch must be in the same order as the page's channels. A null or
 * empty batch only logs and returns, leaving the page unmarked, and errorCode is not consulted.
 */
package com.talletia.iptvclient.android.baseclient.player;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.search.PrevueBatchListener;
import com.talletia.servicesdk.epg.model.PreviewInfo;

/**
 * query prevue info result, sets the current prevue of each channel in the list.
 * 
 */
class PrevueInfoCallback implements PrevueBatchListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    /**
     * construction method.
     * @param fragment the VOPlayControlFragment instance.
     */
    PrevueInfoCallback(VOPlayControlFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onBatchResult(int errorCode, String errorMsg, List<PreviewInfo> prevueInfoList) {
        if (prevueInfoList == null) {
            Logger.error("VOPlayControlFragment", "prevueInfoList is null");
            return;
        }
        if (prevueInfoList.size() == 0) {
            Logger.error("VOPlayControlFragment", "prevueInfoList.size() is 0");
            return;
        }
        // Set preview information for each channel of the current page
        for (int i = 0; i < prevueInfoList.size(); i++) {
            // If the begin time cannot be parsed, beginTime stays at the current time, and that
            // time is shown instead.
            Date beginTime = new Date();
            try {
                beginTime = DateTimeUtils.parseDate(prevueInfoList.get(i).getBeginTime(), "yyyy.MM.dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Page 2 with i = 3 gives channel 43; results past the end of channelList are skipped
            // rather than failing.
            int index = this.fragment.currentPage * 20;
            if (this.fragment.channelList.size() <= (index + i)) {
                continue;
            }
            // A null name or the text "null" is stored as an empty string, so no literal null is
            // shown.
            if(prevueInfoList.get(i).getPrevueName() == null){
            	this.fragment.channelList.get(index + i).setOsVersion("");
            }else if("null".equals(prevueInfoList.get(i).getPrevueName())){
            	this.fragment.channelList.get(index + i).setOsVersion("");
            }else{
            	this.fragment.channelList.get(index + i).setOsVersion(prevueInfoList.get(i).getPrevueName());
            }
            this.fragment.channelList.get(index + i).setChannel(TimeUtils.format(beginTime, "HH:mm"));
        }
        // Mark this page as loaded
        this.fragment.loadedPages[this.fragment.currentPage] = 1;
        this.fragment.refreshChannelList();
    }

}
