/*
 * Builds paged search-hint requests from the owning SearchHintManager's config, turns each raw
 * server reply into a PagedResult, and stores the parsed records in the owner's shared results
 * list for display. createPageRequest writes headers, a server address read from portal properties
 * and a JSON body. parseRawResult decodes the reply through SearchHintManager.parseSearchResponse
 * and records TotalHits in owner.pageSize. onItemLoaded then sizes owner.results to that total and
 * places each item at its position, and showItem reads back from the same list to hand items to
 * owner.callback; load failures go to owner.listener.
 */
package com.talletia.servicesdk.b.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.b.search.result.SearchResultItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 搜索提示关键字数据加载器
 */
public class SearchHintKeywordsDataLoader extends CommonListDataLoader
{ 
	/**
	 * Shared state lives on the owner: config, pageSize, results, pageNumber, listener and
	 * callback are all read or written through this reference, so the manager must be non-null.
	 */
	final SearchHintManager owner;

	public SearchHintKeywordsDataLoader(SearchHintManager mgr,
			List businessIds)
	{
		super(businessIds);

		owner = mgr;
	}

	@Override
    public Request createRequest()
    {
        // Only paged requests are built; the unpaged entry point returns no request.
        return null;
    }
    
    @Override 
    public Request createPageRequest(int iPageNum)
    {
        Logger.debug("CommonListDataLoader", "SearchHintKeywordsListDataLoader getRequest start. iPageNum = " + iPageNum);
        Request request = new Request();
        
        // Without a SearchCondition on the owner no request can be built, so null is returned
        // instead of a half-filled request.
        if (null == owner.config)
		{
            Logger.error("CommonListDataLoader", "mSearchHintKeywordsReq is null");
            return null;
        }
        else
        {
            request.setMsgCode(9006);//消息代码号
            Map<String, String> headerMap = request.getHeaderMap();
            
            if(null != headerMap)
            {
            	headerMap.clear();
            	headerMap.put("charset", "utf-8");
            }
            // Page size comes from recordNum, defaulting to 10 when empty; a non-numeric value
            // makes Integer.valueOf throw NumberFormatException. With SearchCondition's defaults
            // recordNum is "1", so one record per page is set here.
            if(StringUtils.isEmpty(owner.config.getRecordNum())) //单页大小
            {
            	request.setRecordNumPerPage(Integer.valueOf("10"));
            }
            else 
            {
            	request.setRecordNumPerPage(Integer.valueOf(owner.config.getRecordNum()));
            }
            
            Map<String, String> requestParamsMap = request.getRequestParamsMap();
            
            //设置请求参数map
            if (null != requestParamsMap)
            {
            	requestParamsMap.clear();
            	
            	String strIP = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_IP");
            	String strPort = AccessLocalInfo.getPortalPropertyValueDirectly("Search_Server_Port");
            	
            	Logger.debug("CommonListDataLoader", "SearchServer IP:PORT = " + strIP + ":"+ strPort);
            	// The target is assembled as "ip:port" from two portal properties, so an IP value
            	// a and port value b give "a:b".
            	requestParamsMap.put("requestIP", strIP + ":" + strPort);
            	requestParamsMap.put("requestMethod", "POST");

  
                // User identity comes from locally stored user info rather than from the
                // condition, so the same config sent under different logged-in users yields
                // different bodies.
                JSONObject jsonObjRequest = new JSONObject();
                try
                {
                    String strUserCode = AccessLocalInfo.getUserInfoValueDirectly("UserID");
                    String strUserTeamId = AccessLocalInfo.getUserInfoValueDirectly("TeamID");
                    
                    Logger.debug("CommonListDataLoader", "m_strUserCode:"+ strUserCode +";m_strUserTeamId:" +strUserTeamId);
                    jsonObjRequest.put("UserCode", strUserCode);//用户名
                    jsonObjRequest.put("TeamId", strUserTeamId);//用户登陆域
                    
                    jsonObjRequest.put("Condition", owner.config.getCondition());
                    if(StringUtils.isEmpty(owner.config.getConditionType()))
                    {
                    	Logger.debug("CommonListDataLoader", "m_strConditionType:" + "16|17|18");
                    	jsonObjRequest.put("ConditionType", "16|17|18");//搜索条件类型，默认值为16|17|18
                    }
                    else 
                    {
                    	jsonObjRequest.put("ConditionType", owner.config.getConditionType());
                    }
                    //搜索类型，默认为4
                    if (StringUtils.isEmpty(owner.config.getSearchType()))
                    {
                    	jsonObjRequest.put("SearchType", "4");
                    }
                    else 
                    {
                    	jsonObjRequest.put("SearchType", owner.config.getSearchType());
					}
                    jsonObjRequest.put("PlatformId", owner.config.getPlatformId());
                    jsonObjRequest.put("LanguageType", owner.config.getLanguageType());

                    jsonObjRequest.put("CpCode", owner.config.getCpCode());
                    
                    //页码
                    Logger.debug("CommonListDataLoader", "iPageNum:" + iPageNum);
                    jsonObjRequest.put("PageNum", String.valueOf(iPageNum));
                    
                    //每页记录数
                    if (StringUtils.isEmpty(owner.config.getRecordNum()))
                    {
                    	// The choice between default and configured PageRows is keyed on
                    	// recordNum, not pageRows: with SearchCondition defaults (recordNum "1",
                    	// pageRows "12") the body carries PageRows "12" while the request's
                    	// per-page count is 1.
                    	jsonObjRequest.put("PageRows", "10");
                    }
                    else 
                    {
                    	jsonObjRequest.put("PageRows", owner.config.getPageRows());
					}
                    jsonObjRequest.put("FilterType", owner.config.getFilterType());
                    jsonObjRequest.put("SortType", owner.config.getSortType());
                    jsonObjRequest.put("OperatorFlag", owner.config.getOperatorFlag());
                    //影片分组标识
                    jsonObjRequest.put("GroupFlag", owner.config.getGroupFlag());
                }
                catch (JSONException e)
                {
                    // On JSONException only a stack trace is printed; the fields added before the
                    // failure are still serialised and sent below.
                    e.printStackTrace();
                }

                Logger.debug("CommonListDataLoader", "SearchTVListDataLoader getRequest:" + jsonObjRequest.toString());
                // The whole condition travels as one string under requestData, next to requestIP
                // and requestMethod.
                requestParamsMap.put("requestData", jsonObjRequest.toString());
            }
            
            // 将设置好的requestParamsMap设置给request对象
            request.setRequestParamsMap(requestParamsMap);
            
            Logger.debug("CommonListDataLoader", "SearchHintKeywordsListDataLoader getRequest end. ");
            return request;
        }
    }

    @Override
    public PagedResult parseRawResult(Map<String, Object> mapResult)
    {
    	// Three outcomes: a result carrying only a message when the map is null, null when RawData
    	// is empty, or a result filled from the parsed reply.
    	PagedResult result = new PagedResult();
		Map<String, Object> parsedResult = null;
		
        if (null == mapResult)
        {
        	Logger.error("CommonListDataLoader", "null == mapResult");
        	result.setTotalCount(IdGenerator.generateId(9006, 4));
        	result.setMessage("null == mapResult or null == result");
        	
        	return result;
        }
        
    	Logger.debug("CommonListDataLoader", "mapResult: " + mapResult);
    	
    	// 请求的错误码
    	Logger.debug("CommonListDataLoader", "server returncode: " + mapResult.get("ErrorCode"));
    	
    	// 解析协议返回的json串
    	String strResponseJson = (String) mapResult.get("RawData");
    	
    	if (StringUtils.isEmpty(strResponseJson))
    	{
    		Logger.error("CommonListDataLoader", "null == strResponseJson");
    		return null;
    	}
    	
    	// parseSearchResponse fills this list with one map per record and returns the header
    	// fields separately; a null return leaves result empty but non-null.
    	List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
    	parsedResult = SearchHintManager.parseSearchResponse(strResponseJson, results);
    	
    	if (null != parsedResult)
    	{
        	// These casts unbox directly, so the parsed map must hold Integer ErrorCode and
        	// TotalHits or a NullPointerException or ClassCastException follows. TotalHits is kept
        	// on the owner because onItemLoaded uses it to size the shared results list.
        	int errorCode = (Integer) parsedResult.get("ErrorCode");
            String message = (String) parsedResult.get("Description");
            owner.pageSize = (Integer) parsedResult.get("TotalHits");
            
            result.setTotalCount(errorCode);
            result.setMessage(message);
            result.setStatus(owner.pageSize);
            
            // 放入result
            if (0 == errorCode)
            {
                // Records are handed over only when ErrorCode is 0; any other code yields a result
                // with a message but no items.
                result.setItems(results);
            }
    	}
        
        return result;
    }
    
    @Override
	public void onLoadFailed(int errorCode, String errorMsg)
    {
		// A failure while on page 1 moves the owner's page counter to 2 before the listener, if
		// any, is told the same code and message.
		if (owner.pageNumber == 1)
		{
			owner.pageNumber = 2;
		}
		
    	if (null != owner.listener)
    	{
    		owner.listener.onError(errorCode, errorMsg);
    	}
    }
    
    @Override
	public void onItemLoaded(int position, Map<String, Object> mapResult)
    {
    	if (null == mapResult || mapResult.size() <= 0)
    	{
    		Logger.debug("CommonListDataLoader", "mapresult is null");
    	}
    	
    	// 首次加载时按总数预填充列表
    	if (owner.results.size() <= 0)
    	{
    		// On the first item the shared list is padded with owner.pageSize nulls so
    		// set(position) can fill slots out of order; for example TotalHits 30 gives 30 slots,
    		// and position must stay below that. With pageSize 0 the list stays empty and the set
    		// below is skipped.
    		for (int i = 0; i < owner.pageSize; ++i)
    		{
    			owner.results.add(null);
    		}
    	}
    	
    	// Each record is wrapped as a SearchResultItem for the shared list, and the base class
    	// still receives the raw map afterwards.
    	SearchResultItem item = new SearchResultItem(mapResult);
    	
    	if (owner.results.size() > 0)
    	{
    		owner.results.set(position, item);
    	}
    	
    	super.onItemLoaded(position, mapResult);
    }
    
    @Override
    public void onViewHolderAttached(ViewHolder holder) 
    {
    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> item)
    {	
    	// Slots not yet loaded hold null and are skipped, as are positions past the list end; the
    	// stored SearchResultItem for holder.position, not the item map, is what goes to
    	// owner.callback.
    	if (null != owner.results && owner.results.size() > holder.position)
    	{
    		SearchResultItem data = owner.results.get(holder.position);
    		
    		if (null != data && null != owner.callback)
    		{
    			owner.callback.onResult(data, holder);
    		}
    	}
    }

    @Override
	public void onRecordParsed(Map<String, Object> item)
    {
    	super.onRecordParsed(item);
    }
}
