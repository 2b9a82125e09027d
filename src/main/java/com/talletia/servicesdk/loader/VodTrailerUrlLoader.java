/*
 * Builds the VOD trailer URL request under message code 3504 from a program code, a snap flag, and
 * optional definition and media-service values, with the key list supplied by the caller.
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
 * Description: 点播预告片地址获取<br>
 * </p>
 */
public abstract class VodTrailerUrlLoader extends CommonDataLoader {
    private String programCode = "";
    /**
     * Defaults to "1" and is sent on every request.
     */
    private String snapFlag = "1";
    private String definition;
    private String mediaService;

    /**
     * 初始化一个VodTrailerUrlLoader，并保存必要参数.
     *
     * @param setKeys
     */
    public VodTrailerUrlLoader(List<String> setKeys) {
        super(setKeys);
    }

    @Override
    public Request getRequest() {
        Logger.debug("GetVodTrailerUrlLoader", "GetVodTrailerUrlLoader get request");

        Request currentRequest = new Request();

        currentRequest.setMsgCode(3504);
        Map<String, String> requestParamsMap = currentRequest
                .getRequestParamsMap();
        if (requestParamsMap != null) {
            requestParamsMap.clear();

            requestParamsMap.put("snapflag", snapFlag);
            requestParamsMap.put("programcode", programCode);

            // Definition is sent only when non-empty and not "0", so "0" counts as no choice; e.g.
            // "1" is sent and "0" is left out.
            if (!StringUtils.isEmpty(definition) && !definition.equals("0")) {
                requestParamsMap.put("definition", definition);
            }

            // When StringUtils.isEmpty reports the value empty, an empty string is sent in its
            // place, so the mediaservice key is always present.
            if (StringUtils.isEmpty(mediaService)) {
                requestParamsMap.put("mediaservice", "");
            } else {
                requestParamsMap.put("mediaservice", mediaService);
            }
        }
        return currentRequest;
    }

    @Override
    public void resetView() {
    }
}
