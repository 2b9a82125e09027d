/*
 * Mirrors ChannelAdTask for an on-demand content item: the request is keyed by contentCode instead
 * of channelCode and uses message code 3509, reply maps are parsed by presenter.parseResult, and
 * the response goes to presenter.handleResult.
 */
package com.zenbevex.useetv.playback;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.baseclient.media.MediaServiceType;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;

import java.util.List;
import java.util.Map;

public class ContentAdTask extends CommonDataLoader {

    final LocalPlayer presenter;

    public ContentAdTask(LocalPlayer presenter, List settings) {
        super(settings);
        this.presenter = presenter;
    }

    @Override
    public Request getRequest() {
        Request request = new Request();
        Map<String, String> requestParamsMap = request.getRequestParamsMap();
        // Without a parameter map the request goes out bare, with no parameters and no message
        // code, since setMsgCode is only reached inside this block.
        if (requestParamsMap != null) {
            // Cleared first so the map starts empty even if Request pre-fills it.
            requestParamsMap.clear();
            Logger.debug(LocalPlayer.TAG, new StringBuilder().append(" AdvertiseServerURL is:")
                    .append("").toString());

            if (StringUtils.isEmpty("")) {
                // Values are read from the presenter each time getRequest runs, so changes to
                // contentCode or the user fields after construction still reach the request;
                // mediaservice is fixed to HLS.
                requestParamsMap.put("Contentcode", presenter.contentCode);
                requestParamsMap.put("Subjectcode", presenter.subjectCode);
                requestParamsMap.put("bocode", presenter.boCode);
                requestParamsMap.put("langtype", LocalPlayer.langType);
                requestParamsMap.put("UserID", presenter.userId);
                requestParamsMap.put("team_id", presenter.teamId);
                requestParamsMap.put("mediaservice", MediaServiceType.TYPE_MEDIASERVICE_HLS.toString());
                requestParamsMap.put("requestIP", presenter.requestIp);

                request.setMsgCode(3509);
            } else {
                request.setMsgCode(3513);
                requestParamsMap.put("StypeUrl", presenter.styleUrl);
            }
        }
        return request;
    }

    @Override
    public void resetView() {
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {

        Logger.debug(LocalPlayer.TAG, "onParseResult ");
        PagedResult result = new PagedResult();
        // With a null reply map the presenter is skipped and the result carries an error code
        // derived from 3509 and 1 as its total count, so the failure travels in the count field.
        if (null == mapResult) {
            Logger.error(LocalPlayer.TAG, "null == mapResult or null == result");
            result.setTotalCount(
                    ErrorCodes.getErrorCode(3509, 1));
            result.setMessage("null == mapResult or null == result");
        } else {
            result = presenter.parseResult(mapResult);
        }
        return result;
    }

    @Override
    public void showView(Request req, Response rsp) {
        Logger.debug(LocalPlayer.TAG, "showView--req=" + req + "----rsp=" + rsp);

        // No null check on rsp here, unlike PlayUrlTask; handleResult receives it as is.
        presenter.handleResult(rsp);
    }

}
