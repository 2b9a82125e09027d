/*
 * Builds the message 1522 request for one page of a series' child programs and collects the
 * returned records into the owner's vodList. getRequest reads the owner's request and stores the
 * server URL taken from session config in owner.extendFields. onUpdateRsp appends each returned
 * record as a ServiceInfo, and onParseResult leaves parsing to the owner. showView reports the
 * final result code and message through the owner's listener.
 */
package com.talletia.servicesdk.vod;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.List;
import java.util.Map;

/**
 * 数据请求类，构建请求参数，处理返回值放入数组
 */
public class SeriesChildListLoader2 extends CommonDataLoader
{

    /**
     * Shared state: request, extendFields, mstrUrl, vodList, listener and parseResult are all read
     * or written on this object.
     */
    SeriesChildListByPage owner;

    public SeriesChildListLoader2(SeriesChildListByPage owner, List<String> keys)
    {
        super(keys);

        this.owner = owner;
    }

    @Override
    public Request getRequest()
    {
        Logger.debug("SeriesChildListByPage", "SeriesChildLoader start");

        // step 0.0 判空操作
        Request req = new Request();

        // No request is built, and null is returned, when the owner has no request or its column
        // code is empty.
        if (null == owner.request)
        {
            Logger.error("SeriesChildListByPage", "seriesChildReq is empty");
            return null;
        }

        if (StringUtils.isEmpty(owner.request.getColumnCode()))
        {
            Logger.error("SeriesChildListByPage", "Columncode is empty");
            return null;
        }

        // step 2.0 上送分页参数
        if (owner.request.getNumPerPage() == 0)
        {
            // 给默认值15
            req.setRecordNumPerPage(15);
        }
        else
        {
            // Any non-zero page size is used as given; 0 means unset and falls back to 15.
            req.setRecordNumPerPage(owner.request.getNumPerPage());
        }

        if (StringUtils.isEmpty(owner.request.getPageNo()))
        {
            // 给默认值1
            req.setPageNum(1);
        }
        else
        {
            // A non-empty page number must be a decimal integer string, or Integer.valueOf throws
            // NumberFormatException; an empty one falls back to page 1.
            req.setPageNum(Integer.valueOf(owner.request.getPageNo()));
        }

        // step 3.0 获取命令码，设置公共请求参数
        req.setMsgCode(1522);

        // Session config is looked up under the message code as a string, "1522", and supplies the
        // server URL.
        SessionInfo info = ConfigLoader.getInstance().getConfig(String.valueOf(1522));

        // 底层请求参数添加
        Map<String, String> map = req.getRequestParamsMap();

        /**
         * 从底层拿到url，并赋值
         */
        owner.extendFields = ParseUtils.getServerUrl(info);

        // An empty server URL is only logged; the request is still built and returned.
        if (StringUtils.isEmpty(owner.extendFields))
        {
            Logger.error("SeriesChildListByPage", "mstrUrl is null");
        }

        if (map != null)
        {
            // Cleared so that only the parameters below are sent.
            map.clear();

            map.put("ServerUrl", owner.extendFields);

            Logger.debug("SeriesChildListByPage", "mstrUrl = " + owner.extendFields);

            map.put("columncode", owner.request.getColumnCode());

            map.put("extendfields", owner.mstrUrl);

            map.put("ischeck3Sbookmark", owner.request.getIsCheck3SBookmark());

            map.put("ischeck3Sfavorite", owner.request.getIsCheck3SFavorite());

            map.put("ischeckbookmark", owner.request.getIsCheckBookmark());

            map.put("ischeckfavorite", owner.request.getIsCheckFavorite());

            map.put("ischecklock", owner.request.getIsCheckLock());

            map.put("isfilterratingid", owner.request.getIsFilterRatingId());

            map.put("ispurchase", owner.request.getIsPurchase());

            map.put("isquerystarrating", owner.request.getIsQueryStarRating());

            map.put("mediaservices", owner.request.getMediaServices());

            // numperpage and pageno repeat the defaults used for the paging fields above, 15 per
            // page and page 1 when unset, so both stay in step.
            if (owner.request.getNumPerPage() == 0)
            {
                map.put("numperpage", String.valueOf(15));
            }
            else
            {
                map.put("numperpage", String.valueOf(owner.request.getNumPerPage()));
            }

            if (StringUtils.isEmpty(owner.request.getPageNo()))
            {
                map.put("pageno", String.valueOf(1));
            }
            else
            {
                map.put("pageno", owner.request.getPageNo());
            }

            map.put("seriesprogramcode", owner.request.getSeriesProgramCode());
            
        }

        return req;
    }

    @Override
    public void resetView()
    {
    }

    @Override
    public void showView(Request requ_, Response response)
    {
        // Every completed response goes to the listener's onFailure, success code 0 included; a
        // null response is reported as -1 with a fixed message. Nothing happens when no listener
        // is set.
        int result;
        String msg;

        if (owner.listener != null)
        {
            if (null == response)
            {
                Logger.error("SeriesChildListByPage", "null == rsp");
                result = -1;
                msg = "null == rsp";
            }
            else
            {
                result = response.getResultCode();
                msg = response.getErrorMsg();
                Logger.debug("SeriesChildListByPage", "iErrorCode is " + result);
                Logger.debug("SeriesChildListByPage", "strErrorMsg is " + msg);
            }
            owner.listener.onFailure(result, msg);
        }
    }

    @Override
    public void onUpdateRsp(Response response)
    {
        // 解析rsp中的某个节点
        if (null == response)
        {
            Logger.error("SeriesChildListByPage", "null == rsp");
        }
        else
        {
            // Records are appended to owner.vodList without clearing it, so repeated responses add
            // to what is already there; a null or empty data list adds nothing.
            List<Map<String, Object>> dataList = response.getResponseDataList();
            if (dataList != null && dataList.size() > 0)
            {
                int len = dataList.size();
                Logger.debug("SeriesChildListByPage", "dataList.size is ===  " + len);
                for (int i = 0; i < len; i++)
                {
                    Map<String, Object> tempMap = dataList.get(i);
                    ServiceInfo tmpInfo = new ServiceInfo(tempMap);
                    owner.vodList.add(tmpInfo);
                }
            }
        }
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> result)
    {
        Logger.debug("SeriesChildListByPage", "onParseResult");
        // Parsing is left to the owner's parseResult; this loader only forwards the map.
        return owner.parseResult(result);
    }
}
