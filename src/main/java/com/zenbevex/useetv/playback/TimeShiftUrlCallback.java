/*
 * Asks the server, with message code 3500, for the time-shift play URL of the player's current
 * channel, then starts playback. The request sends the channel code together with fixed values for
 * play type, box type, stream level and language. On a successful reply, showView saves the first
 * entry's playurl into the player's play parameters as TSURL. It then starts playback, either
 * directly or after the player's media loader has run.
 */
package com.zenbevex.useetv.playback;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.Map;

/**
 * 获取时移播放地址数据加载类
 */
public class TimeShiftUrlCallback extends CommonDataLoader
{     
    final LocalPlayer presenter;
    
    public TimeShiftUrlCallback(LocalPlayer local)
    {
        // Takes its data list from LocalPlayer's shared getDataList rather than from the caller.
        super(LocalPlayer.getDataList());
        presenter = local;
    }
    
    @Override
    public Request getRequest()
    {
        Request request = new Request();
        request.setMsgCode(3500);
        Map<String, String> requestParaMap = request.getRequestParamsMap();
        if (requestParaMap != null)
        {
            requestParaMap.clear();
            // The flag is only logged and has no effect on the request.
            String supportTimeShift = presenter.playParams.getString("supportTimeShift");
            Logger.debug(LocalPlayer.TAG, "supportTimeShift ----- " + supportTimeShift);
            requestParaMap.put("playtype", "2");
            requestParaMap.put("channelcode", presenter.channelCode);
            requestParaMap.put("stbtype", "2");
            requestParaMap.put("streamlevel", "1");
            requestParaMap.put("language", "tha");
        }
        return request;
    }
    
    @Override
    public void resetView()
    {
        
    }
    
    @Override
    public void showView(Request request, Response response)
    {
        Logger.debug(LocalPlayer.TAG, "showView--req=" + request + "----rsp=" + response);
        // All four checks must pass before entry 0 is read, so a failed, empty or null reply skips
        // the URL step and playback still goes ahead.
        if (response != null
            && response.getResultCode() == 0
            && response.getResponseDataList() != null
            && response.getResponseDataList().size() > 0)
        {
            Map<String, Object> mapResult = response.getResponseDataList().get(0);
            if (mapResult != null)
            {
                // An empty or missing playurl leaves any earlier TSURL value in place.
                String timeShiftUrl = (String) mapResult.get("playurl");
                if (!StringUtils.isEmpty(timeShiftUrl))
                {
                    presenter.playParams.putString("TSURL", timeShiftUrl);
                }
            }
        }
        // When needLoad is set, playback starts only if mediaLoader.load() returns a nonzero
        // value. A zero return leaves playback unstarted here.
        if (presenter.needLoad)
        {
            if (presenter.mediaLoader.load()!=0)
            {
                presenter.startPlayback();
            }
        }
        else
        {
            presenter.startPlayback();
        }
    }
}
