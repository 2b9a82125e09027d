/*
 * Fetches the detail record of one VOD item with message code 1506 and copies it into the owning
 * ServiceInfo. getRequest builds the request from owner.request and stores the resolved server URL
 * in owner.serverUrl. onParseResult turns the raw JSON reply into a PagedResult. onUpdateRsp takes
 * the first record of the response and passes it to owner.populate, and showView forwards the
 * result code and message to owner.failureListener when one is set.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Load VOD detailed information from server
 *
 */
class VodInfoLoader extends CommonDataLoader {

    /**
     * The ServiceInfo whose request, server URL and listener are read here, and whose fields are
     * filled by populate.
     */
    final ServiceInfo owner;

    /**
     * Constructor of VodInfoLoader
     *
     * @param owner    VodInfo object which owns this loader
     * @param taskList task list passed to the base loader
     */
    public VodInfoLoader(ServiceInfo owner, List taskList) {
        super(taskList);
        this.owner = owner;
    }

    @Override
    public Request getRequest() {
        Logger.debug("VoD", "GetVodInfoLoader start");
        Request request = null;
        // 组装请求体
        request = new Request();

        if (owner.request == null) {
            Logger.error("VoD", "mGetVodReq is null");
            request = null;
            return request;
        }

        // 必选参数验证,内容编码和节目编码不能同时为空
        if (StringUtils.isEmpty(owner.request.getContentCode())
                && StringUtils.isEmpty(owner.request.getProgramCode())) {
            // Reached only when both codes are empty; one of the two is enough, so a content code
            // with no program code still passes.
            Logger.error("VoD", "ContentCode and ProgramCode can not be all empty");
            request = null;
            return request;
        }

        // A detail query asks for a single record, so the request always asks for page 1.
        request.setPageNum(1);
        // GetVod的组服类型、消息类型对应的XID
        request.setMsgCode(1506);
        // The session config is found by the message code as the string "1506", and its server URL
        // is kept on the owner.
        SessionInfo sessionInfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(1506));
        Map<String, String> mapParamMap = request.getRequestParamsMap();
        owner.serverUrl = ParseUtils.getServerUrl(sessionInfo);
        // An empty URL is only logged; building continues and sends it as ServerUrl.
        if (StringUtils.isEmpty(owner.serverUrl)) {
            Logger.error("VoD", "mstrUrl is null");
        }
        if (null != mapParamMap) {
            // Clearing leaves only the parameters set below in the map.
            mapParamMap.clear();
            // 构造发送的消息体
            mapParamMap.put("ServerUrl", owner.serverUrl);
            Logger.debug("VoD", "mstrUrl = " + owner.serverUrl);
            mapParamMap.put("contentcode",
                    owner.request.getContentCode());
            mapParamMap.put("columncode", owner.request.getColumnCode());
            // extendFields is static on ServiceInfo, so every detail request shares the same value
            // rather than having one per owner.
            mapParamMap.put("extendfields", ServiceInfo.extendFields);
            mapParamMap.put("ischeck3Sfavorite",
                    owner.request.getIsCheck3SFavorite());
            mapParamMap.put("ispurchase",
                    owner.request.getIsPurchase());
            mapParamMap.put("ischeckfavorite",
                    owner.request.getIsCheckFavorite());
            mapParamMap.put("ischecklock",
                    owner.request.getIsCheckLock());
            mapParamMap.put("isquerystarrating",
                    owner.request.getIsQueryStarRating());
            mapParamMap.put("mediaservices",
                    owner.request.getMediaServices());
            // Both codes are sent even when one of them is empty.
            mapParamMap.put("programcode", owner.request.getProgramCode());
            mapParamMap.put("ischeckbookmark",
                    owner.request.getIsCheckBookmark());
            mapParamMap.put("ischeck3Sbookmark",
                    owner.request.getIsCheck3SBookmark());
            mapParamMap.put("binduserid", owner.request.getBindUserId());
        }
        return request;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        // 用于返回的reslut集合
        PagedResult result = null;

        Logger.info("VoD", "mapResult=" + mapResult);
        result = new PagedResult();

        // A null map gives an error result whose code IdGenerator builds from 1506; an empty
        // RawData below gives a null result instead.
        if (null == mapResult) {
            Logger.error("VoD", "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1506, 4));
            result.setMessage("null == mapResult or null == result");
        } else {
            Logger.debug("VoD", "mapResult: " + mapResult);
            // 获取接口实际返回结果
            String strResponseJson = (String) mapResult.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("VoD", "null == strResponseJson");
                result = null;
            } else {
                ArrayList<Map<String, Object>> mapDetailList = new ArrayList();
                // 进行皮改解析
                Map<String, Object> tmapResultCode = ServiceInfo.parseJson(strResponseJson, mapDetailList);

                if (null != tmapResultCode) {
                    try {
                        //获取返回码
                        int retcode = (Integer) tmapResultCode
                                .get("returncode");
                        //获取错误信息
                        String strErrorMsg = (String) tmapResultCode
                                .get("errormsg");
                        // A missing or non-numeric totalcount throws here. The catch then marks
                        // the result as a parse error, without items.
                        int totalCount = Integer.parseInt((String) tmapResultCode
                                .get("totalcount"));


                        // The return code fills the total-count slot and the total fills status;
                        // returncode 0 with totalcount "1" gives totalCount 0, status 1 and the
                        // parsed record.
                        result.setTotalCount(retcode);
                        result.setMessage(strErrorMsg);
                        result.setStatus(totalCount);
                        // Records are attached only on return code 0.
                        if (0 == retcode) {
                            result.setItems(mapDetailList);
                        }
                    } catch (Exception exception) {
                        // This also covers a missing returncode, since unboxing a null Integer
                        // throws.
                        exception.printStackTrace();
                        result.setTotalCount(IdGenerator.generateId(1506, 4));
                        result.setMessage("parse data exception");
                    }
                } else {
                    Logger.debug("VoD", "mapResultCode is null. parse error.");
                    result.setTotalCount(IdGenerator.generateId(1506, 4));
                    result.setMessage("parse data exception");
                }
            }
        }
        return result;
    }

    @Override
    public void onUpdateRsp(Response rspMessage) {
        if (rspMessage.getResponseDataList() != null) {
            Logger.debug("VoD", "rsp: " + rspMessage.getResponseDataList().toString());
            Logger.debug("VoD", "rsp: " + rspMessage.getResponseDataList().size());
        }

        // Only the first record is used, and nothing is populated when the list is missing or
        // empty.
        if (rspMessage != null && rspMessage.getResponseDataList() != null && rspMessage.getResponseDataList().size()>0) {
            Map<String, Object> map = rspMessage.getResponseDataList().get(0);
            owner.populate(map);
        }
    }

    @Override
    public void resetView() {
    }

    @Override
    public void showView(Request strRequestID, Response rspMessage) {
        // Called whatever the result code is, so the listener receives 0 on success and the
        // server's code otherwise.
        if (null != owner.failureListener) {
            owner.failureListener.onFailure(rspMessage.getResultCode(), rspMessage.getErrorMsg());
        }
    }
}
