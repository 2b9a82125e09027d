/*
 * Builds the live-channel URL request under message code 3500 from five string fields, with the
 * key list supplied by the caller rather than a fixed default.
 */
package com.talletia.servicesdk.loader;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 直播地址获取接口..<br>
 * </p>
 */
public abstract class ChannelUrlLoader extends CommonDataLoader {
    private String channelCode = "";
    private String columnCode = "";
    private String authIdSession = "";
    private String definition = "";
    private String mediaService = "";

    /**
     * 初始化一个ChannelUrlLoader，并保存必要参数.
     *
     * @param setKeys dataLoader的key的list.
     */
    public ChannelUrlLoader(List<String> setKeys) {
        // Unlike the loaders that use defaultKeys, this one takes its key list from the caller.
        super(setKeys);
    }

    @Override
    public Request getRequest() {
        Logger.debug("GetChannelUrlLoader", "GetVodUrlLoader get request");

        Request currentRequest = new Request();

        // There is no session lookup or ServerUrl here; the message code and the parameters below
        // make up the whole request.
        currentRequest.setMsgCode(3500);
        Map<String, String> requestParamsMap = currentRequest
                .getRequestParamsMap();
        if (requestParamsMap != null) {
            requestParamsMap.clear();

            requestParamsMap.put("channelcode", channelCode);
            requestParamsMap.put("columncode", columnCode);
            requestParamsMap.put("authidsession", authIdSession);

            // Definition goes out only when non-empty and not "0", so "0" acts like no value; e.g.
            // "2" is sent and "0" is left out.
            if (!StringUtils.isEmpty(definition) && !definition.equals("0")) {
                requestParamsMap.put("definition", definition);
            }
            // The mediaservice key is always present, even when its value is an empty string.
            requestParamsMap.put("mediaservice", String.valueOf(mediaService));
        }
        return currentRequest;
    }

    @Override
    public void resetView() {
    }
}
