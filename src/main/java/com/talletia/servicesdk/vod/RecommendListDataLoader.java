/*
 * Paged loader that works in raw mode for a RecommendVodList owner and reads and writes that
 * owner's fields directly. createPageRequest builds a message 1550 request from the owner's
 * ContentDetailInfo and from local user info. parseRawResult passes the RawData JSON string to the
 * owner's parseResponse, which also sets owner.totalCount. onItemLoaded stores each record as a
 * ProgramInfo in owner.items by position, and showItem later reads that slot back to notify the
 * owner's DetailCallback. Load failures go to the owner's ErrorListener2.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.vod.model.ProgramInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 推荐服务请求，窗口分页调用，窗口显示与接口返回解析
 * 
 */
class RecommendListDataLoader extends CommonListDataLoader
{

    /**
     * Shared state holder; owner.request must be non-null before a request is built, because every
     * parameter below reads from it.
     */
    final RecommendVodList owner;

    public RecommendListDataLoader(RecommendVodList owner, List<String> Keys)
    {
        super(Keys);
        this.owner = owner;
    }

    /**
     * 分页请求入口
    */
    @Override
    public Request createPageRequest(int pageNumber) {

        // pageNumber is not used, so every page request carries the same parameters; the number of
        // records asked for is sent as rec_num.
        Logger.debug("CommonListDataLoader", "mRecommendListDataLoader getRequest.");
        
        Request request = new Request();
        
        request.setMsgCode(1550);
        
        Map<String, String> mapComm = request.getRequestParamsMap();
        // The server address is read again from the portal properties on each call and stored on
        // the owner, so owner.url matches the latest request built.
        owner.url=AccessLocalInfo.getPortalPropertyValueDirectly("Recommend_Server");
        
        // 赋值url
        if (mapComm != null)
        {
            // Clearing removes anything the map already held before the parameters below are
            // filled in.
            mapComm.clear();
            mapComm.put("requestIP", owner.url);  
            mapComm.put("type", "collaboraterank");
            mapComm.put("cpcode", owner.request.getCpCode());
            
            // An empty rec_num defaults to 5 records; any other value is sent as given, with no
            // check that it is numeric.
            if (StringUtils.isEmpty(owner.request.getRecNum()))
            {
                mapComm.put("rec_num", String.valueOf(5));
            }
            else
            {
                mapComm.put("rec_num", owner.request.getRecNum());
            }
            
            mapComm.put("bocode", owner.request.getBoCode());
            mapComm.put("langtype", owner.request.getLangType());
            mapComm.put("mediaservices", owner.request.getMediaServices());
            mapComm.put("columncode", owner.request.getColumnCode());
            mapComm.put("filtercolumncode", owner.request.getFilterColumnCode());
            mapComm.put("contentcode", owner.request.getContentCode());
            mapComm.put("programcode", owner.request.getProgramCode());
            // User ID, limit level and team ID come from local user info; a null or empty value is
            // sent as an empty string.
            String strUserID=AccessLocalInfo.getUserInfoValueDirectly("UserID");
            mapComm.put("usercode", StringUtils.isEmpty(strUserID)?"":strUserID);
            mapComm.put("contenttype", owner.request.getContentType());
            mapComm.put("genre", owner.request.getGenre());
            String strUserLimitLevel=AccessLocalInfo.getUserInfoValueDirectly("LimitLevel");
            mapComm.put("userlevel", StringUtils.isEmpty(strUserLimitLevel)?"":strUserLimitLevel);
            String strTearmID=AccessLocalInfo.getUserInfoValueDirectly("TeamID");
            mapComm.put("teamid", StringUtils.isEmpty(strTearmID)?"":strTearmID);   
            mapComm.put("sid", owner.request.getSid());
            mapComm.put("columnlock", owner.request.getColumnLock());
            mapComm.put("algorithm", owner.request.getAlgorithm());
            
            mapComm.put("actor", owner.request.getActor());
            mapComm.put("director", owner.request.getDirector());
            
        }
        request.setRequestParamsMap(mapComm);
        return request;
    }

    @Override
    public Request createRequest() {
        return null;
    }

    /**
     * 第一次回调入口为当前行的JSON串，调用对应的解析方法
    */
    @Override
    public PagedResult parseRawResult(Map<String, Object> rsp) {
        // The PagedResult total count field carries the outcome, 0 on success and an error code
        // otherwise, while the real record count travels in status.
        PagedResult result;
        
        result = new PagedResult();
        
        if (null == rsp)
        {
            Logger.error("CommonListDataLoader", "null == mapResult");
            // A null response map yields error code IdGenerator.generateId(1550, 2), the same code
            // parseResponse returns for an empty JSON string.
            result.setTotalCount(IdGenerator.generateId(1550, 2));
            result.setMessage("null == mapResult or null == result");
            return result;
        }
        
        String strResponseJson = StringUtils.valueOf(rsp.get("RawData"));
        Logger.debug("CommonListDataLoader", "strResponse:" + strResponseJson);
        
        if (StringUtils.isEmpty(strResponseJson))
        {
            Logger.error("CommonListDataLoader", "null == strResponseJson");
            // Unlike the other failures, an empty RawData value returns null rather than a result
            // holding an error code.
            return null;
        }
        
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        // parseResponse appends one map per program to resultList and sets owner.totalCount from
        // the JSON rec_num; a non-zero return is its error code.
        int ret = owner.parseResponse(strResponseJson, resultList);
        
        if (ret != 0)
        {
            result.setTotalCount(ret);
            result.setMessage("Failed to parse results!");
            return result;
        }
        
        result.setTotalCount(0);
        // Example: rec_num 5 with five programs gives total count 0, status 5 and five item maps.
        result.setStatus(owner.totalCount);
        result.setItems(resultList);
        return result;
    }

    @Override
    public void onViewHolderAttached(ViewHolder holder) {

    }

    // 首页数据返回的回调函数
    @Override
    public void onLoadFailed(int reqId, String result) {
        Logger.debug("CommonListDataLoader", "mRecommendListDataLoader onFirstPageDataReady.");
        
        // The request ID argument is passed on as the error code; nothing is reported when no
        // error listener has been set.
        int iErrorCode = reqId;
        String strErrorMsg = result;
        
        Logger.debug("CommonListDataLoader", "iErrorCode = " + iErrorCode + " , " + "strErrorMsg = " + strErrorMsg);
        
        if (owner.errorListener != null)
        {
            owner.errorListener.onError(iErrorCode, strErrorMsg);
        }
    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> itemdata) {

        // Reads the ProgramInfo that onItemLoaded stored for this position; the slot is still null
        // if that position has not loaded yet, and a position past the list size throws.
        ProgramInfo info = owner.items.get(holder.position);
        if (owner.listener != null)
        {
            owner.listener.onDetailReady(info, holder);
        }
    }

    @Override
    public void onRecordParsed(Map<String, Object> parsedData) {

        super.onRecordParsed(parsedData);
    }

// 回调一条数据 (JSON) 的函数
    @SuppressWarnings("unchecked")
    @Override
    public void onItemLoaded(int position, Map<String, Object> mapResult) 
    {
        // A null or empty record is only logged; a ProgramInfo is still built from it below.
        if(mapResult==null||mapResult.size()<=0)
        {
            Logger.debug("CommonListDataLoader","mapresult is null");
        }
        
        //初始化包含页数的容器
        if(owner.items.size()<=0)
        {
            // On the first record the list is filled with owner.totalCount nulls, so records can
            // be set by position in any order. Example: totalCount 5 and the first record at
            // position 3 gives five null slots, then slot 3 is filled.
            for(int i=0;i<owner.totalCount;i++)
            {
                owner.items.add(null);
            }
        }
        
        //创建节目数据
        ProgramInfo item = new ProgramInfo(mapResult);
        
        //判空
        if (owner.items.size() > 0)
        {
            // With totalCount 0 the list stays empty and the record is dropped; otherwise position
            // must be below the list size or set throws.
            owner.items.set(position, item);
        }
        
        // The record is stored in owner.items before the base class handles it.
        super.onItemLoaded(position, mapResult);
    }
}
