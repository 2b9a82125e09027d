/*
 * Loader that serves one PrevueBatch: it builds the 3034 request from the batch's fields, parses
 * the raw reply and delivers the items. getRequest fills the request parameters and stores the
 * server URL on the batch. onParseResult passes the RawData string to PrevueBatch.parseBatchJson
 * and packs the outcome into a PagedResult. showView wraps each response entry in a PreviewInfo,
 * appends it to batch.items and notifies batch.listener. Every piece of shared state lives in the
 * batch's package-private fields.
 */
package com.talletia.servicesdk.search;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.epg.model.PreviewInfo;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PrevueBatchTask extends CommonDataLoader {
	
	/**
	 * The batch is read for request parameters and the listener, and written with serverUrl,
	 * itemCount and items.
	 */
	final PrevueBatch batch;

    public PrevueBatchTask(PrevueBatch batch, List<String> fields) {
		super(fields);
		this.batch = batch;
	}
	
	@Override
	public PagedResult onParseResult(Map<String, Object> map) {
		final String TAG = "PrevueOfBatchList";
        PagedResult result = new PagedResult();
        Map<String, Object> parseMap = null;
        List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();
        if (map != null) {
            Logger.debug(TAG, "mapResult: " + map);
            String strResponseJson = (String) map.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error(TAG, "null == strResponseJson");
                return null;
            }
            parseMap = PrevueBatch.parseBatchJson(strResponseJson,
                    itemList);

            if (null != parseMap) {
            	// totalcount holds the parsed return code, so setTotalCount receives the server's
            	// return code while setStatus receives the item count.
            	int totalcount = (Integer) parseMap.get("returncode");
                String strMsg = (String) parseMap.get("errormsg");
                batch.itemCount = (Integer) parseMap.get("itemcount");
                result.setTotalCount(totalcount);
                result.setMessage(strMsg);
                result.setStatus(batch.itemCount);
                // Items are attached only on success. On error, itemList holds just the summary
                // map, and that map is left out of the result.
                if (0 == totalcount) {
                    result.setItems(itemList) ;
                }
            } else {
                Logger.error(TAG, "null == parseMap");
                result.setTotalCount(IdGenerator.generateId(3034, 4));
                result.setMessage("parse data error");
            }
        } else {
            Logger.error(TAG, "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(3034, 4));
            result.setMessage("null == mapResult or null == result");
        }
        return result;
	}

	@Override
	public Request getRequest() {
		final String TAG = "PrevueOfBatchList";
		Request request = new Request();
		if (batch.channelCodes == null) {
			Logger.error(TAG, "channelCodes is empty");
			return null;
		}
        // 3034: message code of the batch prevue query
        request.setMsgCode(3034);
        // The session info is looked up with the message code converted to text.
        SessionInfo info = ConfigLoader.getInstance().getSessionInfo(String.valueOf(3034));
        Map<String, String> map = request.getRequestParamsMap();
        batch.serverUrl = ParseUtils.getServerUrl(info);
        // An empty URL is only logged; the request is still returned with that URL.
        if (StringUtils.isEmpty(batch.serverUrl)) {
        	Logger.error(TAG, "mstrUrl is null");
        }
        if (null != map) {
        	// Clearing first drops any parameters already in the map, so it ends up holding just
        	// these three.
        	map.clear();
        	map.put("ServerUrl", batch.serverUrl);
            Logger.debug(TAG, "mstrUrl = " + batch.serverUrl);
            map.put("channelcodes", batch.channelCodes);
            map.put("begintime", batch.beginTime);
        }
        
		return request;
	}

	@Override
	public void showView(Request request, Response response) {
		final String TAG = "PrevueOfBatchList";

    	if(null == response)
    	{
    		Logger.error(TAG, "PrevueOfBatch rsp is null");
    	}
    	else if(null != response.getResponseDataList() && response.getResponseDataList().size() > 0)
    	{
    		for(int i=0; i<response.getResponseDataList().size(); i++)
    		{
    			batch.items.add(new PreviewInfo(response.getResponseDataList().get(i)));
    		}
    		if(null != batch.listener)
    		{
    			batch.listener.onBatchResult(response.getResultCode(), response.getErrorMsg(), batch.items);
    		}
    	}
    	else 
    	{
			if(null != batch.listener)
			{
				batch.listener.onBatchResult(response.getResultCode(), response.getErrorMsg(), null);
			}
    	}	

	}

	@Override
	public void resetView() {
		
	}
	
}
