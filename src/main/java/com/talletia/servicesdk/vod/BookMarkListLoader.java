/*
 * Builds paged bookmark queries from the shared VodListManager and parses each raw JSON page into
 * ServiceInfo entries. It stores those entries in the manager's vodList by position and passes
 * shown items and load failures to the manager's listeners. Requests come only from
 * createPageRequest, which also writes the resolved server URL onto the manager. onItemLoaded
 * sizes vodList from the totalCount that parseRawResult stores, so a page has to be parsed before
 * its items can be placed.
 */
package com.talletia.servicesdk.vod;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pages through bookmarks with message code 1542. The page size comes from the VodListManager's
 * request, and parsed items are written back into its vodList.
 */
public class BookMarkListLoader extends CommonListDataLoader {
    /**
     * The base class gets vodList. The manager is kept as the holder, whose request and listeners
     * are read and whose extendFields, totalCount and vodList are written.
     */
    public BookMarkListLoader(VodListManager recommendVodList, List<String> vodList) {
        super(vodList);
        this.holder = recommendVodList;
    }

    @Override
    public Request createRequest() {
        // No unpaged request is built; every request comes from createPageRequest.
        return null;
    }

    @Override
    public Request createPageRequest(int iPageNum) {
        Request request;
        Logger.info("CommonListDataLoader", "BookMarkForDividePlatformListLoader start");
        Request bookmarkreq = new Request();
        // Without a request on the holder there is nothing to page, so null is returned and no
        // request is built.
        if (this.holder.request == null) {
            Logger.error("CommonListDataLoader", "bookMarkForDividePlatformListReq is empty");
            request = null;
        } else {
            // The holder's page size sets the records per page here and is sent again as
            // numperpage below, so the two always agree.
            bookmarkreq.setRecordNumPerPage(this.holder.request.getPageSize());
            bookmarkreq.setMsgCode(1542);
            // The session is looked up by the message code as text, "1542".
            SessionInfo sessioninfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(1542));
            Map<String, String> params = bookmarkreq.getRequestParamsMap();
            // The URL is written onto the holder on every page request, replacing the value stored
            // by the previous page.
            this.holder.extendFields = ParseUtils.getServerUrl(sessioninfo);
            // An empty URL is only logged; the request is still built and sent with that empty
            // ServerUrl.
            if (StringUtils.isEmpty(this.holder.extendFields)) {
                Logger.error("CommonListDataLoader", "mstrUrl is null");
            }
            if (params != null) {
                // Clears whatever the new Request's map already holds, so only the keys below are
                // sent.
                params.clear();
                params.put("ServerUrl", this.holder.extendFields);
                Logger.info("CommonListDataLoader", "mstrUrl = " + this.holder.extendFields);
                // The page number is sent exactly as the caller passes it.
                params.put("pageno", String.valueOf(iPageNum));
                params.put("numperpage", String.valueOf(this.holder.request.getPageSize()));
                params.put("unique", this.holder.request.getUnique());
                params.put("binduserid", this.holder.request.getBindUserId());
                params.put("isqueryserieshead", this.holder.request.isQuerySeriesHead());
                params.put("bookmarktype", this.holder.request.getBookmarkType());
            }
            request = bookmarkreq;
        }
        return request;
    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> hashtable) {
        Logger.info("CommonListDataLoader", "viewHolder.m_iPosition: " + holder.position);
        // Only a position below vodList's size is read; otherwise the call only logs.
        if (this.holder.vodList.size() > holder.position) {
            ServiceInfo banner = this.holder.vodList.get(holder.position);
            Logger.info("CommonListDataLoader", "onBookMarkForDividePlatformShowListener: " + String.valueOf(this.holder.itemListener));
            // A slot that is still null (not loaded yet) or a missing listener leaves the item
            // unreported.
            if (!(banner == null || this.holder.itemListener == null)) {
                this.holder.itemListener.onItemSelected(banner, holder);
                return;
            }
            return;
        }
        Logger.info("CommonListDataLoader", "mVodList.size() is 0 ");
    }

    @Override
    public void onViewHolderAttached(ViewHolder holder) {
    }

    @Override
    public void onItemLoaded(int iPos, Map<String, Object> hashtable) {
        // A null map is only logged; a ServiceInfo is still built from it and stored.
        if (hashtable == null) {
            Logger.info("CommonListDataLoader", "mapresult is null");
        }
        // The first item pre-fills vodList with totalCount nulls so items can be set by position
        // in any order. For example, totalCount 3 gives [null, null, null] and an item at 2 fills
        // the last slot. With totalCount 0 the list stays empty and the item is dropped. iPos must
        // be below the list size, or List.set throws.
        if (this.holder.vodList.size() <= 0) {
            for (int i = 0; i < this.holder.totalCount; i++) {
                this.holder.vodList.add(null);
            }
        }
        ServiceInfo vod = new ServiceInfo(hashtable);
        if (this.holder.vodList.size() > 0) {
            this.holder.vodList.set(iPos, vod);
        } else {
            Logger.info("CommonListDataLoader", "mVodList is null, totalcount is null");
        }
        // The base class is told only after the entry has been stored in vodList.
        super.onItemLoaded(iPos, hashtable);
    }

    @Override
    public void onLoadFailed(int iErrorCode, String errMsg) {
        // Failures go to the holder's listener only when one is set; otherwise they are dropped.
        if (this.holder.listener != null) {
            this.holder.listener.onFailure(iErrorCode, errMsg);
        }
    }

    @Override
    public PagedResult parseRawResult(Map<String, Object> mapResult) {
        Logger.debug("CommonListDataLoader", "mapResult=" + mapResult);
        PagedResult pagedResult = new PagedResult();
        // A null map still yields a PagedResult, carrying an error code from IdGenerator for
        // message 1542 and a message.
        if (mapResult == null) {
            Logger.error("CommonListDataLoader", "null == mapResult");
            pagedResult.setTotalCount(IdGenerator.generateId(1542, 4));
            pagedResult.setMessage("null == mapResult or null == result");
            return pagedResult;
        }
        String strResponseJson = (String) mapResult.get("RawData");
        // An empty RawData returns null instead of a failure PagedResult, unlike the null-map case
        // above.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("CommonListDataLoader", "null == strResponseJson");
            return null;
        }
        List<ServiceInfo> vodlist = new ArrayList();
        // parseResponse fills vodlist with the items and returns the header fields; a null header
        // means the body could not be parsed.
        Map<String, Object> bookmarkResult = ServiceInfo.parseResponse(strResponseJson, vodlist);
        if (bookmarkResult != null) {
            // If returncode or totalcount is missing or has the wrong type, the exception is
            // logged and the result carries the parse failure code and message.
            try {
                // returncode must be an Integer and totalcount a numeric String. For example, "25"
                // sets holder.totalCount to 25.
                int iResultCode = ((Integer) bookmarkResult.get("returncode")).intValue();
                String strMessage = (String) bookmarkResult.get("errormsg");
                this.holder.totalCount = Integer.parseInt((String) bookmarkResult.get("totalcount"));
                // The result code is stored with setTotalCount and the total with setStatus.
                pagedResult.setTotalCount(iResultCode);
                pagedResult.setMessage(strMessage);
                pagedResult.setStatus(this.holder.totalCount);
                // Items are attached only for result code 0; any other code leaves a result with
                // just the code and message.
                if (iResultCode == 0) {
                    pagedResult.setItems(new ArrayList<Map<String, Object>>(vodlist));
                }
            } catch (Exception e) {
                Logger.error("CommonListDataLoader", "parse result exception");
                e.printStackTrace();
                pagedResult.setTotalCount(IdGenerator.generateId(1542, 4));
                pagedResult.setMessage("parse data exception");
            }
            Logger.info("CommonListDataLoader", "rsp: parseResult" + vodlist.toString());
            Logger.info("CommonListDataLoader", "rsp: parseResult" + vodlist.size());
            return pagedResult;
        }
        Logger.info("CommonListDataLoader", "mapResultCode is null. parse error.");
        // A missing header gets the same generated code and message as a parse exception.
        pagedResult.setTotalCount(IdGenerator.generateId(1542, 4));
        pagedResult.setMessage("parse data exception");
        return pagedResult;
    }

    /**
     * Shared state: the manager read for the request and listeners and written with the URL, total
     * and items.
     */
    final VodListManager holder;
}
