/*
 * Builds paged requests (message 1522) for the child items of a series inside a column; both the
 * holder's request and its column code are required. The server URL comes from the session for
 * that message code and is stored on the holder. Parsed pages become ServiceInfo entries placed by
 * position in the holder's vodList. Ready items go to the holder's itemCallback and failures to
 * its listener's onError. onItemLoaded sizes the list from the totalcount stored by
 * parseRawResult.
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

public class SeriesChildListLoader extends CommonListDataLoader {
    public SeriesChildListLoader(SeriesChildList recommendList, List<String> vodList) {
        super(vodList);
        this.holder = recommendList;
    }

    @Override
    public Request createRequest() {
        // No unpaged request is built; requests come only from createPageRequest.
        return null;
    }

    @Override
    public Request createPageRequest(int iPageNum) {
        Request request;
        Logger.info("CommonListDataLoader", "SeriesChildListLoader start");
        Request seriesChildList = new Request();
        // A missing request or an empty column code returns null, so no request is sent.
        if (this.holder.request == null) {
            Logger.error("CommonListDataLoader", "seriesChildListReq is empty");
            request = null;
        } else if (StringUtils.isEmpty(this.holder.request.getColumnCode())) {
            Logger.error("CommonListDataLoader", "Columncode is empty");
            request = null;
        } else {
            // A page size of 0 falls back to 15. numperpage below uses the same rule, so the
            // record count and the sent value always agree.
            if (this.holder.request.getPageSize() == 0) {
                seriesChildList.setRecordNumPerPage(15);
            } else {
                seriesChildList.setRecordNumPerPage(this.holder.request.getPageSize());
            }
            seriesChildList.setMsgCode(1522);
            // The session is looked up by the message code as text, "1522".
            SessionInfo sessioninfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(1522));
            Map<String, String> params = seriesChildList.getRequestParamsMap();
            // The holder's extendFields is replaced with the server URL on every page request.
            this.holder.extendFields = ParseUtils.getServerUrl(sessioninfo);
            // An empty URL is only logged; the request is still built with that ServerUrl.
            if (StringUtils.isEmpty(this.holder.extendFields)) {
                Logger.error("CommonListDataLoader", "mstrUrl is null");
            }
            if (params != null) {
                // Clears the new Request's map so only the keys set below are sent.
                params.clear();
                params.put("ServerUrl", this.holder.extendFields);
                Logger.info("CommonListDataLoader", "mstrUrl = " + this.holder.extendFields);
                params.put("columncode", this.holder.request.getColumnCode());
                // extendfields is taken from the holder's mstrUrl, not from the URL just stored in
                // extendFields.
                params.put("extendfields", this.holder.mstrUrl);
                // The check and filter flags are passed through as the strings the holder's
                // request returns.
                params.put("ischeck3Sbookmark", this.holder.request.isCheck3SBookmark());
                params.put("ischeck3Sfavorite", this.holder.request.isCheck3SFavorite());
                params.put("ischeckbookmark", this.holder.request.isCheckBookmark());
                params.put("ischeckfavorite", this.holder.request.isCheckFavorite());
                params.put("ischecklock", this.holder.request.isCheckLock());
                params.put("isfilterratingid", this.holder.request.getFilterRatingId());
                params.put("ispurchase", this.holder.request.isPurchase());
                params.put("isquerystarrating", this.holder.request.isQueryStarRating());
                params.put("mediaservices", this.holder.request.getMediaServices());
                if (this.holder.request.getPageSize() == 0) {
                    params.put("numperpage", String.valueOf(15));
                } else {
                    params.put("numperpage", String.valueOf(this.holder.request.getPageSize()));
                }
                // An empty page number on the holder's request sends the page the list asks for,
                // from 1, as BookMarkListLoader sends it; a page number set there is sent as it is.
                if (StringUtils.isEmpty(this.holder.request.getPageNo())) {
                    params.put("pageno", String.valueOf(iPageNum));
                } else {
                    params.put("pageno", this.holder.request.getPageNo());
                }
                params.put("seriesprogramcode", this.holder.request.getSeriesProgramCode());
            }
            request = seriesChildList;
        }
        return request;
    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> hashtable) {
        // Only a position below vodList's size is read; otherwise the call only logs.
        if (this.holder.vodList.size() > holder.position) {
            ServiceInfo banner = this.holder.vodList.get(holder.position);
            // A slot still null, or no itemCallback on the holder, leaves the item unreported.
            if (!(banner == null || this.holder.itemCallback == null)) {
                this.holder.itemCallback.onItemReady(banner, holder);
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
        // A null map is only logged; a ServiceInfo is still built from it.
        if (hashtable == null) {
            Logger.info("CommonListDataLoader", "mapresult is null");
        }
        // The first item pre-fills vodList with totalCount nulls so items can be set by position.
        // For example, totalcount 5 gives five null slots and item 3 fills the fourth. iPos must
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
            // Reached when totalCount was 0, so the item is not stored.
            Logger.info("CommonListDataLoader", "mVodList is null, totalcount is null");
        }
        super.onItemLoaded(iPos, hashtable);
    }

    @Override
    public void onLoadFailed(int iErrorCode, String errMsg) {
        // Unlike the other loaders here, failures go to onError, and only when a listener is set.
        if (this.holder.listener != null) {
            this.holder.listener.onError(iErrorCode, errMsg);
        }
    }

    @Override
    public void onRecordParsed(Map<String, Object> record) {
        super.onRecordParsed(record);
    }

    @Override
    public PagedResult parseRawResult(Map<String, Object> mapResult) {
        Logger.info("CommonListDataLoader", "mapResult=" + mapResult);
        PagedResult pagedResult = new PagedResult();
        // A null map still yields a PagedResult, carrying an error code from IdGenerator for
        // message 1522 and a message.
        if (mapResult == null) {
            Logger.error("CommonListDataLoader", "null == mapResult");
            pagedResult.setTotalCount(IdGenerator.generateId(1522, 4));
            pagedResult.setMessage("null == mapResult or null == result");
            return pagedResult;
        }
        String strResponseJson = (String) mapResult.get("RawData");
        // An empty RawData returns null instead of a failure PagedResult.
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error("CommonListDataLoader", "null == strResponseJson");
            return null;
        }
        List<ServiceInfo> vodlist = new ArrayList();
        // parseResponse fills vodlist with the items and returns the header fields; null means the
        // body could not be parsed.
        Map<String, Object> childResult = ServiceInfo.parseResponse(strResponseJson, vodlist);
        if (childResult != null) {
            // If returncode or totalcount is missing or malformed, the exception is logged and a
            // parse failure result is returned.
            try {
                // returncode must be an Integer and totalcount a numeric String. For example, "12"
                // sets holder.totalCount to 12.
                int itemResultCode = ((Integer) childResult.get("returncode")).intValue();
                String strMessage = (String) childResult.get("errormsg");
                this.holder.totalCount = Integer.parseInt((String) childResult.get("totalcount"));
                // The result code is stored with setTotalCount and the total with setStatus.
                pagedResult.setTotalCount(itemResultCode);
                pagedResult.setMessage(strMessage);
                pagedResult.setStatus(this.holder.totalCount);
                // Items are attached only for code 0; other codes carry just the code and message.
                if (itemResultCode == 0) {
                    pagedResult.setItems(new ArrayList<Map<String, Object>>(vodlist));
                }
            } catch (Exception e) {
                Logger.error("CommonListDataLoader", "parse result exception");
                e.printStackTrace();
                pagedResult.setTotalCount(IdGenerator.generateId(1522, 4));
                pagedResult.setMessage("parse data exception");
                return pagedResult;
            }
            Logger.info("CommonListDataLoader", "rsp: parseResult" + vodlist.toString());
            Logger.info("CommonListDataLoader", "rsp: parseResult" + vodlist.size());
            return pagedResult;
        }
        Logger.info("CommonListDataLoader", "mapResultCode is null. parse error.");
        // A missing header gets the same generated code and message as a parse exception.
        pagedResult.setTotalCount(IdGenerator.generateId(1522, 4));
        pagedResult.setMessage("parse data exception");
        return pagedResult;
    }

    /**
     * Shared state: the series list read for the request and listeners and written with the URL,
     * total and items.
     */
    final SeriesChildList holder;
}
