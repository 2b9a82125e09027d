/*
 * Parses one page of a channel schedule reply into StreamInfo rows for the live TV fragment and
 * drives its paging. A status of "ok" appends upcoming programs, advances or ends pageNo, and may
 * chain the next request. Another status, any exception or a transport failure clears requesting,
 * may show the empty view, and shows the footer. The requesting and pageNo fields it updates are
 * also read by the scroll and filter listeners that call loadSchedule.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;

class ScheduleResponseCallback implements ReturnListener {
    private final TvLiveFragment tvLiveFragment;

    ScheduleResponseCallback(TvLiveFragment tvLiveFragment) {
        this.tvLiveFragment = tvLiveFragment;
    }

    @Override
    public void onDataReturn(String data)
    {

        Logger.debug("TvLiveFragment", "query Tv today schedule:  onDataReturn,arg0= "+data);

        try {
            JSONObject jsonObjRet = new JSONObject(data);

            // A missing status key makes getString throw, and the catch block then handles it like
            // a failed request.
            if(jsonObjRet.getString("status").equals("ok")){

                tvLiveFragment.responded = true;
                tvLiveFragment.footerVisible = true;
                tvLiveFragment.updateFooter(tvLiveFragment.footerVisible);

                JSONArray jsonArray = jsonObjRet.getJSONArray("item");;
                // Paging uses the raw count taken before expired programs are skipped, so 20 items
                // with 5 already ended still count as a full page of 20.
                int lastSize = jsonArray.length();
                ArrayList<StreamInfo> pageItems = new ArrayList<StreamInfo>();

                for(int i=0;i<jsonArray.length();i++){

                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    StreamInfo curStreamInfo = new StreamInfo();

                    if(itemJson.has("start_time")&&itemJson.has("end_time")){

                        String startStr = itemJson.getString("start_time");

                        Date startdate = DateTimeUtils.parseDate(startStr, "yyyy-MM-dd HH:mm:ss");

                        String endStr = itemJson.getString("end_time");

                        Date enddate = DateTimeUtils.parseDate(endStr, "yyyy-MM-dd HH:mm:ss");


                        // Programs that have already ended by server time are dropped; because
                        // before is strict, a program ending exactly now is kept.
                        if (enddate.before(ServerTimeSync.getServerTime())) {

                            continue;
                        }

                        // The raw start and end strings go into the bitrate and audio-track
                        // fields, and a range such as "19:00 - 20:30" goes into expire time.
                        curStreamInfo.setBitrate(startStr);
                        curStreamInfo.setAudioTrack(endStr);

                        String programDuration = TimeUtils.format(startdate, "HH:mm")
                                + " - " + TimeUtils.format(enddate, "HH:mm");

                        curStreamInfo.setExpireTime(programDuration);
                    }

                    // Each of these keys is required: one missing key throws, and the whole page
                    // is lost because pageItems is added to the list only after the loop.
                    curStreamInfo.setSourceId(itemJson.getString("acara"));
                    curStreamInfo.setDrmType(itemJson.getString("filename"));
                    curStreamInfo.setSubtitle2(itemJson.getString("file_status"));
                    curStreamInfo.setFormat(itemJson.getString("jam"));
                    curStreamInfo.setTag(itemJson.getString("need_login"));
                    curStreamInfo.setResolution(itemJson.getString("tanggal"));
                    curStreamInfo.setCodec(itemJson.getString("tvod_stream"));
                    curStreamInfo.setRate(itemJson.getString("id"));

                    pageItems.add(curStreamInfo);
                }
                tvLiveFragment.programItems.addAll(pageItems);

                Logger.debug("TvLiveFragment", "return size is : " + tvLiveFragment.programItems.size());
                tvLiveFragment.programAdapter.notifyDataSetChanged();
                tvLiveFragment.requesting = false;

                // A short page sets the -1 end marker that stops scroll loading. With pageSize 20,
                // a page of 20 items moves to the next page, while 13 items end paging.
                if(lastSize < tvLiveFragment.pageSize){
                    tvLiveFragment.pageNo = -1;
                }else{

                    tvLiveFragment.pageNo++;
                }

                //初次点开查完了可能不足以出现滚动条,所以判断加载
                if (lastSize > 0 && tvLiveFragment.programItems
                        .size() <= 8 && tvLiveFragment.pageNo > 0) {

                    // For example, with pageSize 5 a full first page gives pageNo 2 and 5 items in
                    // total, so page 2 is requested at once; a total of 10 stops the chain.
                    tvLiveFragment
                            .loadSchedule(
                                    tvLiveFragment.selectedDate,
                                    tvLiveFragment.pageNo,
                                    tvLiveFragment.pageSize);

                }

                tvLiveFragment.setEmptyHidden(true);

            }else{

                tvLiveFragment.requesting = false;

                // A pageNo below 2, which includes the -1 marker, shows the empty view; later
                // pages keep the rows already listed.
                if (tvLiveFragment.pageNo < 2) {
                    tvLiveFragment.setEmptyHidden(false);
                }

                tvLiveFragment.responded = true;
                tvLiveFragment.footerVisible = true;
                tvLiveFragment.updateFooter(tvLiveFragment.footerVisible);

            }


        } catch (Exception e) {

            // Unlike the non-ok branch, this shows the empty view whatever page was requested.
            Logger.debug("TvLiveFragment", e.getMessage());
            tvLiveFragment.requesting = false;

            tvLiveFragment.setEmptyHidden(false);
            tvLiveFragment.responded = true;
            tvLiveFragment.footerVisible = true;
            tvLiveFragment.updateFooter(tvLiveFragment.footerVisible);
        }
    }


    @Override
    public void onFailReturn(int resultCode,String errorMsg)
    {
        Logger.debug("TvLiveFragment", "query Tv today schedule onFailReturn,arg0= "+errorMsg +" ,arg1="+resultCode);

        // While the fragment's loading flag is set, the failure is only logged, leaving requesting
        // and the views unchanged.
        if(!tvLiveFragment.loading){

            tvLiveFragment.requesting = false;

            if (tvLiveFragment.pageNo < 2) {
                tvLiveFragment.setEmptyHidden(false);
            }

            tvLiveFragment.responded = true;
            tvLiveFragment.footerVisible = true;

            tvLiveFragment.updateFooter(tvLiveFragment.footerVisible);
        }
    }

}
