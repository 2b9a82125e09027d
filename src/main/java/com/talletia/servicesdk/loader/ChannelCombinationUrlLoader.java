/*
 * Builds the play-address request for message code 3032. Its fields are set only by their
 * initializers: TV play type, automatic stream level, box type 1, and empty channel, language and
 * prevue codes. getRequest copies these values into the cleared parameter map and picks the stream
 * level from the play type.
 */
package com.talletia.servicesdk.loader;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.PlayType;
import com.talletia.servicesdk.types.StreamLevel;

import java.util.List;
import java.util.Map;

public abstract class ChannelCombinationUrlLoader extends CommonDataLoader {
    /**
     * playType
     */
    private PlayType playType = PlayType.TYPE_PLAYTYPE_TV;
    /**
     * channelcode
     * 频道码
     */
    private String channelCode = "";
    /**
     * streamlevel
     * 流的级别
     */
    private StreamLevel streamLevel = StreamLevel.TYPE_STREAMLEVEL_AUTO;

    /**
     * stbtype
     */
    private int stbType = 1;

    private String language = "";
    /**
     * prevuecode
     */
    private String prevueCode = "";


    /**
     * Constructor
     */
    public ChannelCombinationUrlLoader(List<String> resultKeys) {
        // The result keys go straight to the base class, since this class does no reply parsing of
        // its own.
        super(resultKeys);

    }

    /**
     * 解析输入查询列表参数，设置查询条件数据
     */
    @Override
    public Request getRequest() {
        Logger.debug("GetChannelCombinationUrlLoader", "GetChannelCombinationUrlLoader get request");
        Request request = new Request();

        // 输入查询条件参数
        request.setMsgCode(3032);

        // 输入URL和查询条件参数
        Map<String, String> requestMap = request.getRequestParamsMap();

        if (requestMap != null) {
            requestMap.clear();


            requestMap.put("playtype", String.valueOf(this.playType.getValue()));

            requestMap.put("channelcode", this.channelCode);

            requestMap.put("language", this.language);

            requestMap.put("prevuecode", prevueCode);

            requestMap.put("stbtype", String.valueOf(stbType));

            // Time-shift play sends stream level "12" and TVOD sends "11", ignoring the
            // streamLevel field. Only other play types, such as the default TV, send streamLevel's
            // own value.
            if (this.playType == PlayType.TYPE_PLAYTYPE_SHIFTTIME) {
                //时移回看/catchup
                requestMap.put("streamlevel", "12");
            } else if (this.playType == PlayType.TYPE_PLAYTYPE_TVOD) {
                //tvod
                requestMap.put("streamlevel", "11");
            } else {
                //tv
                requestMap.put("streamlevel", String.valueOf(this.streamLevel.getValue()));
            }

        }

        return request;
    }


    @Override
    public void resetView() {
    }
}
