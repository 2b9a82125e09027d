/*
 * Runs one program query for a PrevueInfo instance. It builds a request with message code 3006,
 * turns the raw JSON reply into a PagedResult through PrevueInfo.parseResponse, copies the first
 * response item back into the same PrevueInfo, and reports to that object's listener. The
 * prevueInfo field is the shared state: getRequest, onUpdateRsp and showView all dereference it,
 * so it must be assigned before any of them runs. getRequest also writes the resolved server URL
 * into it.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.servicesdk.util.ParseUtils;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * PrevueTask 是节目查询的请求和相应解析器
 * 
 */
class PrevueTask extends CommonDataLoader
{
    private static final String LOG_TAG = "Prevue";
    
    PrevueInfo prevueInfo;
    
    protected PrevueTask()
    {
        super(null);
    }
    
    @Override
    public Request getRequest()
    {
        Request mMessage = new Request();
        
        // Without a prevueRequest no request is built and null is returned.
        if (null == prevueInfo.prevueRequest)
        {
            Logger.warn(LOG_TAG, "mPrevueReq is null");
            return null;
        }
        
        mMessage.setPageNum(1);
        mMessage.setMsgCode(3006);
        
        // The configuration is looked up by the message code 3006 turned into a string key, and
        // the request always asks for page 1.
        SessionInfo element =
            ConfigLoader.getInstance().getConfig(String.valueOf(3006));
        
        Map<String, String> mapRequestParams = mMessage.getRequestParamsMap();
        
        prevueInfo.url = ParseUtils.getUrl(element);
        Logger.debug(LOG_TAG, "mstrUrl = " + prevueInfo.url);
        
        // An empty URL is only logged; the request is still built and carries an empty ServerUrl.
        if (StringUtils.isEmpty(prevueInfo.url))
        {
            Logger.warn(LOG_TAG, "mstrUrl is null");
        }
        
        if (null != mapRequestParams)
        {
            // clear() removes any parameters the new Request started with, so only the entries
            // below are sent; if the map is null, the request goes out without parameters.
            mapRequestParams.clear();
            mapRequestParams.put("ServerUrl", prevueInfo.url);
            
            if (!StringUtils.isEmpty(prevueInfo.prevueRequest.getChannelCode()))
            {
                mapRequestParams
                    .put("channelcode", prevueInfo.prevueRequest.getChannelCode());
            }
            // prevuecode takes precedence over prevueid: with code "A" and id "B" only
            // prevuecode=A is sent, and prevueid is sent only when the code is empty.
            if (!StringUtils.isEmpty(prevueInfo.prevueRequest.getPrevueCode()))
            {
                mapRequestParams
                    .put("prevuecode", prevueInfo.prevueRequest.getPrevueCode());
            } else
            {
                if (!StringUtils.isEmpty(prevueInfo.prevueRequest.getPrevueId()))
                {
                    mapRequestParams
                        .put("prevueid", prevueInfo.prevueRequest.getPrevueId());
                }
            }
            if (!StringUtils.isEmpty(prevueInfo.prevueRequest.getExtendsFields()))
            {
                mapRequestParams.put("extendsfields",
                    prevueInfo.prevueRequest.getExtendsFields());
            }
            if (!StringUtils.isEmpty(prevueInfo.prevueRequest.getMediaServices()))
            {
                mapRequestParams.put("mediaservices",
                    prevueInfo.prevueRequest.getMediaServices());
            }
        }
        
        return mMessage;
    }
    
    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult)
    {
        String strResponseJson = "";
        PagedResult oFlatResult = new PagedResult();
        if (null == mapResult)
        {
            Logger.warn(LOG_TAG, "null == mapResult");
            // A null result map gives a result with no items whose total-count slot holds
            // IdGenerator.generateId(3006, 4).
            int iTotalCount =
                IdGenerator.generateId(3006, 4);
            oFlatResult.setTotalCount(iTotalCount);
            oFlatResult.setMessage("null == mapResult or null == result");
            
            return oFlatResult;
        }
        
        Logger.debug(LOG_TAG, "mapResult: " + mapResult);
        strResponseJson = (String)mapResult.get("RawData");
        
        if (StringUtils.isEmpty(strResponseJson))
        {
            Logger.warn(LOG_TAG, "null == strResponseJson");
            // An empty RawData returns null, not a PagedResult.
            return null;
        }
        
        List<Map<String, Object>> itemsList =
            new ArrayList<Map<String, Object>>();
        
        Map<String, Object> mapRtn =
            PrevueInfo.parseResponse(strResponseJson, itemsList);
        
        if (null != mapRtn)
        {
            int intReturnCode = (Integer)mapRtn.get("returncode");
            String strMsg = (String)mapRtn.get("errormsg");
            int totalcount = (Integer)mapRtn.get("totalcount");
            // The return code is stored in the total-count slot and the item total in the status
            // slot, so consumers must read them from there.
            oFlatResult.setTotalCount(intReturnCode);
            oFlatResult.setMessage(strMsg);
            oFlatResult.setStatus(totalcount);
            
            if (0 != intReturnCode)
            {
                return oFlatResult;
            }
            // Reached with a zero return code. When the server's total was 0 or less, the list
            // holds the summary map itself rather than program maps, because parseResponse appends
            // it.
            oFlatResult.setItems(itemsList);
        }
        else
        {
            oFlatResult.setTotalCount(IdGenerator
                .generateId(3006, 4));
            oFlatResult.setMessage("parse data error");
            return oFlatResult;
        }
        
        return oFlatResult;
    }
    
    @Override
    public void resetView()
    {
    }
    
    @Override
    public void onUpdateRsp(Response mResponse)
    {
        if (null != mResponse && null != mResponse.getResponseDataList()
            && 0 < mResponse.getResponseDataList().size())
        {
            @SuppressWarnings("unchecked")
            Map<String, Object> mapItem =
                mResponse.getResponseDataList().get(0);
            // Only the first item is applied, overwriting every field fillFromMap covers; later
            // items are ignored.
            prevueInfo.fillFromMap(mapItem);
        }
        
    }
    
    @Override
    public void showView(Request mMessage, Response mResponse)
    {
        if (null != prevueInfo.listener)
        {
            // On result code 0 the listener gets this PrevueInfo; any other code passes null in
            // its place.
            if (null != mResponse && 0 == mResponse.getResultCode())
            {
                prevueInfo.listener.onChannelResult(mResponse.getResultCode(),
                    mResponse.getErrorMsg(), prevueInfo);
            }
            else
            {
                prevueInfo.listener.onChannelResult(mResponse.getResultCode(),
                    mResponse.getErrorMsg(), null);
            }
        }
    }
    
}
