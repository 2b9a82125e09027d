/*
 * Keeps a recommendation query and the ServiceInfo list filled through a RecommendVodListLoader
 * that is given this manager. reload stores the error callback, clears the list and forces a page
 * size of 500 before asking the loader for its first page.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.model.ProgramQueryParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 与接口RecommendVodListLoader交互获取推荐列表数据
 * 
 * 
 */
public class VodListManager2
{

    private RecommendVodListLoader loader;

    ProgramQueryParams request = null;

    String url = "";

    String extra = "";

    int total;

    ErrorCallback listener = null;

    ItemCallback itemListener = null;

    List<ServiceInfo> vods;

    public VodListManager2(ProgramQueryParams req)
    {
        request = req;

        // The URL is resolved once, at construction.
        url = ServiceInfo.getUrl(ServiceInfo.getUrlKey());

        vods = new ArrayList<ServiceInfo>();

        loader = new RecommendVodListLoader(this,
                ServiceInfo.getRequestKeys());

        // The loader starts empty.
        loader.clearData();

    }

    public int getCount()
    {
        return loader.getCount();
    }

    public ServiceInfo getVod(int pos)
    {
        // pos must be non-negative, because a negative value passes this check and makes get
        // throw.
        if (pos < vods.size())
        {
            return vods.get(pos);
        }
        else
        {
            Logger.error("RecemmendVoDList", "mVodList is null");
            return null;
        }

    }

    public void reload(ErrorCallback listener)
    {
        this.listener = listener;
        if (vods != null)
        {
            vods.clear();
        }
        
        // The request's page size is overwritten with 500 on every reload, so request must not be
        // null here.
        this.request.setPageSize(500);

        loader.clearData();
        loader.loadFirstPage();
    }

}
