/*
 * Builds the request for a player's video advertisement data and routes the reply back to the
 * LocalPlayer it was created for. getRequest fills a fresh parameter map with the player's
 * channel, subject, user and team fields and an HLS media service value. onParseResult turns a raw
 * result map into a PagedResult through the player. showView passes the response to the player for
 * display.
 */
package com.zenbevex.useetv.playback;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.baseclient.media.MediaServiceType;

import java.util.List;
import java.util.Map;

/**
 * 获取视频广告数据加载类
 */
public class AdvertiseDataCallback extends CommonDataLoader
{
    /**
     * Player whose fields supply the request parameters and which parses and shows the result.
     */
    final LocalPlayer presenter;

    /**
     * The list goes unchanged to CommonDataLoader; this class never reads it.
     */
    public AdvertiseDataCallback(LocalPlayer local, List paramLDataAdaptor)
    {
        super(paramLDataAdaptor);
        presenter = local;
    }
    
    @Override
    public Request getRequest()
    {
        Request request = new Request();
        Map<String, String> requestParaMap = request.getRequestParamsMap();
        if (requestParaMap != null)
        {
            // Clearing first means only the parameters set below go out, even if the map already
            // held entries.
            requestParaMap.clear();
            String adverUrl = "";
            Logger.debug(LocalPlayer.TAG, " AdvertiseServerURL is:" + adverUrl);
            
            // An empty server URL selects the parameter-based query with message code 3511. A
            // non-empty one selects code 3515, which sends only the StypeUrl.
            if (StringUtils.isEmpty(adverUrl))
            {
                requestParaMap.put("Channelcode", presenter.channelCode);
                requestParaMap.put("Subjectcode", presenter.subjectCode);
                requestParaMap.put("bocode", presenter.boCode);
                requestParaMap.put("langtype", LocalPlayer.langType);
                requestParaMap.put("UserID", presenter.userId);
                requestParaMap.put("team_id", presenter.teamId);
                requestParaMap.put("Type", "1");
                String mediaService = MediaServiceType.TYPE_MEDIASERVICE_HLS.toString();
                requestParaMap.put("mediaservice", mediaService);
                requestParaMap.put("requestIP", presenter.requestIp);
                request.setMsgCode(3511);
            }
            else
            {
                request.setMsgCode(3515);
                requestParaMap.put("StypeUrl", presenter.stypeUrl);
            }
        }
        return request;
    }
    
    /**
     * Turns the raw reply into a PagedResult, or into an error result when no map arrived.
     */
    @Override
    public PagedResult onParseResult(Map<String, Object> paramMapResult)
    {
        Logger.debug(LocalPlayer.TAG, "onParseResult ");
        PagedResult result = new PagedResult();
        // For a missing map, the total count carries the error code made from 3511 and 1, so
        // callers can tell it apart from a real count.
        if (null == paramMapResult)
        {
            Logger.error(LocalPlayer.TAG, "null == mapResult or null == result");
            result.setTotalCount(ErrorCodes.getErrorCode(3511, 1));
            result.setMessage("null == mapResult or null == result");
        }
        else
        {
            // The player builds the whole result, replacing the empty one made above.
            result = presenter.parseAdvResult(paramMapResult);
        }
        return result;
    }
    
    @Override
    public void resetView()
    {
        
    }
    
    @Override
    public void showView(Request request, Response response)
    {
        Logger.debug(LocalPlayer.TAG, "showView--req=" + request + "----rsp=" + response);
        // The response goes to the player even when it is null, so showAdvResult has to cope with
        // that case.
        presenter.showAdvResult(response);
        
    }
}
