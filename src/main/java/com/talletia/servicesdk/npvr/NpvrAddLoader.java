/*
 * Builds the request for adding a network recording. getRequest creates a Request with message
 * code 6500 and fills its parameter map from the loader's private fields, adding the prevue,
 * channel and media-service codes only when each is non-empty. The class is abstract, so a
 * subclass handles the reply; resetView does nothing.
 */
package com.talletia.servicesdk.npvr;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.Map;

/**
 * common npvr add loader.
 */
public abstract class NpvrAddLoader extends CommonDataLoader {

    /**
     * prevue code
     */
    private String prevueCode;

    /**
     * channel code
     */
    private String channelCode;
    
    /**
     * media service
     */
    private String mediaService;
    
    /**
     * action; when set, content code and column code are sent too
     */
    private String action;
    
    /**
     * program columncode
     */
    private String columnCode;

    @Override
    public void resetView() {
    }

    protected NpvrAddLoader() {
        super(null);
    }

    /**
     * Get the object of Request.<br> Get MSGCode and RequestParamsMap as
     * requested
     */
    @Override
    public Request getRequest() {
        Logger.debug("NPVRAddLoader", "getrequest start!");
        final Request req = new Request();
        req.setMsgCode(6500);
        Map<String, String> requestParam = req.getRequestParamsMap();

        if (null != requestParam) {
            // Clearing the map of the new Request leaves only the keys put below.
            requestParam.clear();
            if(!StringUtils.isEmpty(prevueCode)) {
                requestParam.put("prevuecode", prevueCode);
            }
            if(!StringUtils.isEmpty(channelCode)) {
                requestParam.put("channelcode", channelCode);
            }
            if(!StringUtils.isEmpty(mediaService)){
                requestParam.put("mediaservices", mediaService);
            }
            // When action is set, the prevue code is sent a second time under contentcode together
            // with columncode; these two are put without the emptiness checks used above.
            if(!StringUtils.isEmpty(action)) {
            	requestParam.put("action", action);
            	requestParam.put("contentcode", prevueCode);
            	requestParam.put("columncode", columnCode);
            }
            Logger.debug("NPVRAddLoader", "getRequest finish");
        }
        // The request is returned even when the map is null or every field is empty, so this
        // method never returns null.
        return req;
    }
}
