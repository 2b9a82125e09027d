/*
 * Builds the VOD play-address request for message code 3506. Its fields are set only by their
 * initializers: empty prevue code, channel code, play token and breakpoint, with definition "1"
 * and media service "1". getRequest clears the parameter map and copies these values in.
 */
package com.talletia.servicesdk.loader;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

/**
 * 获取点播播放地址
 */
public abstract class VodUrlLoader extends CommonDataLoader {
    /**
     * channelcode
     * 频道码
     */
    private String channelCode = "";

    /**
     * prevuecode
     */
    private String prevueCode = "";

    /**
     * 流媒体断点信息
     */
    private String breakpoint = "";

    /**
     * 记录播放token
     */
    private String authIdSession = "";

    /**
     * 码率级别
     */
    private String definition = "1";

    /**
     * 媒体业务类型
     */
    private String mediaService = "1";

    /**
     * Constructor
     *
     * @param resultKeys
     */
    public VodUrlLoader(List<String> resultKeys) {
        super(resultKeys);


    }

    /**
     * 请求参数
     */
    @Override
    public Request getRequest() {
        Logger.debug("GetTVODUrlLoader", "GetVodUrlLoader get request");
        Request request = new Request();
        request.setMsgCode(3506);

        // 请求节目列表的地址及查询条件参数
        Map<String, String> requestMap = request.getRequestParamsMap();


        if (requestMap != null) {
            requestMap.clear();

            requestMap.put("prevuecode", this.prevueCode);
            // 频道码
            requestMap.put("channelcode", this.channelCode);
            // 记录播放token
            requestMap.put("authidsession", this.authIdSession);
            // 流媒体断点信息
            requestMap.put("breakpoint", this.breakpoint);

            // A definition that is empty or "0" counts as unset, so the parameter is left out.
            // With the initial value "1" it is sent.
            if (!StringUtils.isEmpty(this.definition) && !this.definition.equals("0")) {
                // 指定播放流的码率
                requestMap.put("definition", this.definition);
            }

            // 指定播放流的媒体业务类型
            requestMap.put("mediaservice", this.mediaService);

        }

        return request;
    }

    @Override
    public void resetView() {
    }

}
