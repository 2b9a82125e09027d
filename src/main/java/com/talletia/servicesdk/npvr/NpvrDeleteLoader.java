/*
 * Builds the request for deleting a network recording with message code 6502, sending the prevue
 * code and a media-service value; a subclass handles the reply.
 */
package com.talletia.servicesdk.npvr;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.MediaServiceType;

import java.util.Map;

/**
 * common NPVR delete loader.
 */
public abstract class NpvrDeleteLoader extends CommonDataLoader {

    /**
     * prevue code
     */
    private String prevueCode;

    /**
     * media service
     */
    private String mediaService;

    @Override
    public void resetView() {
    }

    protected NpvrDeleteLoader() {
        super(null);
    }

    /**
     * Get the object of Request.<br> Get MSGCode and RequestParamsMap as
     * requested
     */
    @Override
    public Request getRequest() {
        Logger.debug("NPVRDeleteDataLoader", "getrequest start!");
        final Request req = new Request();

        req.setMsgCode(6502);
        Map<String, String> requestParam = req.getRequestParamsMap();

        if (null != requestParam) {
            requestParam.clear();
            // The prevue code is put without the emptiness check that NpvrAddLoader applies.
            requestParam.put("prevuecode", prevueCode);
            // An empty or null media service falls back to the string of the RTSP type, so
            // mediaservices is set whenever the map exists.
            if (StringUtils.isEmpty(mediaService)) {
                requestParam.put("mediaservices", MediaServiceType.TYPE_MEDIASERVICE_RTSP
                        .toString());
            } else {
                requestParam.put("mediaservices", mediaService);
            }
            Logger.debug("NPVRDeleteDataLoader", "getRequest finish");
        }
        // Never returns null; when the map is null the request carries only the message code.
        return req;
    }
}
