/*
 * Holds the child episodes of a series and reloads them on demand through a SeriesChildListLoader
 * that receives this object as its owner. The constructor prepares the server URL, an empty list
 * and a raw-mode loader. refresh stores the error listener, empties the list, fixes the page size
 * at 500 and loads the first page. getCount asks the loader, while getItem reads vodList and
 * returns null past its end.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.model.SeriesRequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续剧子剧集列表
 */
public class SeriesChildList {

    SeriesRequestParams request;
    String extendFields = "";
    String mstrUrl = "";
    List<ServiceInfo> vodList;
    ErrorListener listener = null;
    int totalCount;
    private SeriesChildListLoader loader; // 数据加载器

    VodItemCallback itemCallback = null;

    public SeriesChildList(SeriesRequestParams request) {
        this.request = request;
        mstrUrl = ServiceInfo.buildUrl(ServiceInfo.getConfig());
        vodList = new ArrayList();
        loader = new SeriesChildListLoader(this, ServiceInfo.getTaskList());
        loader.clearData();
        loader.setRawMode(true);
    }

    public int getCount() {
        return loader == null ? 0 : loader.getCount();
    }

    public ServiceInfo getItem(int position) {
        ServiceInfo vod = null;
        if (position < vodList.size()) {
            vod = vodList.get(position);
        } else {
            Logger.error("SeriesChildList", "mVodList is null");
        }
        return vod;
    }

    public void refresh(ErrorListener listener) {
        this.listener = listener;
        if (vodList != null) {
            vodList.clear();
        }
        request.setNumPerPage(500);
        loader.clearData();
        loader.loadFirstPage();
    }
}
