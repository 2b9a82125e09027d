/*
 * Keeps a list of catch-up program entries for a search result and drives a ChannelSearchLoader
 * that pages raw data for it. The constructor builds the loader only when a request is given,
 * clearing it and switching it to raw mode with the single key "RawData". setListener empties the
 * list, resets the loader and loads the first page. startSearch stores the binder and asks the
 * loader for the item at a position. getPrevue and getCount read prevueList and count.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.epg.model.OrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回看节目列表 
 */
public class TvodSearchList extends EmptyPlaceholder
{
    // 回看节目列表
    List<PrevueInfo> prevueList;
    
    // 回看节目个数
    int count = 0;
    
    // 请求参数，为null时不创建搜索任务
    OrderDetail request;
    
    // 搜索任务
    private ChannelSearchLoader searchTask;
    
    ErrorListener listener;
    
    ChannelItemBinder callback;
    
    /**
     * With a null request no loader is built, and startSearch and setListener call the loader
     * without checking, so both need an instance made with a non-null request.
     */
    public TvodSearchList(OrderDetail request)
    {
        this.request = request;
        prevueList = new ArrayList<PrevueInfo>();
        if (this.request != null)
        {
            searchTask = new ChannelSearchLoader(this, getDefaultKeys());
            // Only clears data and sets raw mode here; no page is requested until setListener
            // calls loadFirstPage.
            searchTask.clearData();
            searchTask.setRawMode(true);
        }
        
    }
    
    /** 
    * @return List<String> 
    */
    public static List<String> getDefaultKeys()
    {
        // Builds a new list on each call, so a caller can change it without affecting other
        // callers.
        List<String> ret = new ArrayList<String>();
        ret.add("RawData");
        return ret;
    }
    
    /** 
    * @param map 
    * @return prevueMap
    */
    Map<String, Object> toPrevueMap(Map<String, Object> map)
    {
        // Copies a raw record into a map with lower-case prevue keys, for example StartTime
        // becomes begintime, CpCode becomes mediacode and MarkFileName becomes file. A missing
        // source key yields a null value, and a non-String value throws ClassCastException at the
        // cast.
        Map<String, Object> prevueMap = new HashMap<String, Object>();
        prevueMap.put("channelcode", (String)map.get("ContentCode"));
        prevueMap.put("prevuename", (String)map.get("ContentName"));
        prevueMap.put("channelcode", (String)map.get("ChannelCode"));
        prevueMap.put("channelname", (String)map.get("ChannelName"));
        prevueMap.put("begintime", (String)map.get("StartTime"));
        prevueMap.put("endtime", (String)map.get("EndTime"));
        prevueMap.put("ratingid", (String)map.get("RatingId"));
        prevueMap.put("mediacode", (String)map.get("CpCode"));
        prevueMap.put("bitrate", (String)map.get("BitRate"));
        prevueMap.put("seriesnum", (String)map.get("SeriesNum"));
        prevueMap.put("actor", (String)map.get("Actor"));
        prevueMap.put("utcbegintime", (String)map.get("UtcStartTime"));
        prevueMap.put("utcendtime", (String)map.get("UtcEndTime"));
        prevueMap.put("seriesname", (String)map.get("ContentNameHead"));
        prevueMap.put("mediaservices", (String)map.get("MediaServices"));
        prevueMap.put("mediaservice", (String)map.get("MediaService"));
        prevueMap.put("file", (String)map.get("MarkFileName"));
        prevueMap.put("releaseyear", (String)map.get("ReleaseYear"));
        prevueMap.put("prevuecode", (String)map.get("PrevueCode"));
        prevueMap.put("director", (String)map.get("Director"));
        prevueMap.put("validtime", (String)map.get("ValidTime"));
        prevueMap.put("recorddefinition", (String)map.get("Definition"));
        prevueMap.put("usermixno", (String)map.get("Usermixnum"));
        return prevueMap;
    }
    
    /**
     * 获取单个回看节目信息
     */
    public PrevueInfo getPrevue(int position)
    {
        PrevueInfo ret = null;
        // Returns null for a negative position or one at or past the end, for example position 3
        // in a three-element list, and it logs the same message whether the list is null or the
        // position is out of range.
        if (prevueList != null && position >= 0 && position < prevueList.size())
        {
            ret = prevueList.get(position);
        }
        else
        {
            Logger.log("SearchTvodList", "mPrevueList is null");
        }
        return ret;
        
    }
    
    public void startSearch(int position, ViewHolder holder, ChannelItemBinder callback)
    {
        // Replaces any earlier binder before the loader is asked for the item at this position
        // with its view holder.
        this.callback = callback;
        searchTask.getItem(position, holder);
    }
    
    /** 
    * 设置监听并清空列表后重新搜索
    *
    * @param listener 
    */
    public void setListener(ErrorListener listener)
    {
        this.listener = listener;
        // Empties the list before the loader is reset and reloaded, so entries from an earlier
        // search are gone before the first page is requested.
        if (this.prevueList != null)
        {
            this.prevueList.clear();
        }
        searchTask.clearData();
        searchTask.loadFirstPage();
    }
    
    /** 
    * @return the count
    */
    public int getCount()
    {
        // Returns the count field, which starts at zero and is kept apart from prevueList.size().
        return count;
    }
    
}
