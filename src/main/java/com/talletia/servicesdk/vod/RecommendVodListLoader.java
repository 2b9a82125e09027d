/*
 * Loads a paged list of recommended VOD items for a column and mirrors each loaded record into the
 * owning VodListManager2's vods list. createPageRequest reads the query from owner.request, builds
 * message 1518 for one page, and stores the resolved server URL in owner.extra. parseRawResult
 * turns the raw JSON reply into a PagedResult and saves the reported total in owner.total.
 * onItemLoaded relies on that total to size owner.vods before placing each item at its position,
 * and showItem hands filled slots to owner.itemListener.
 */
package com.talletia.servicesdk.vod;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendVodListLoader extends CommonListDataLoader {

    final VodListManager2 owner;
    public RecommendVodListLoader(VodListManager2 owner, List items) {
        super(items);
        this.owner = owner;
    }

    @Override
    public Request createRequest() {
        // Paging goes through createPageRequest instead, so this non-paged hook yields no request.
        return null;
    }

    @Override
    public Request createPageRequest(int page) {
        Logger.debug("CommonListDataLoader", "RecommendVoDListLoader start");

        Request request = new Request();
        // 判断传入的参数是否合法
        if (null == owner.request) {
            Logger.error("CommonListDataLoader", "recommendVoDListReq is empty");
            return null;
        } else if (StringUtils.isEmpty(owner.request.getColumnCode())) {
            Logger.error("CommonListDataLoader", "Columncode is empty");
            return null;
        }

        // 设置分页,每页的数量取前台调用者的处理
        request.setRecordNumPerPage(owner.request.getNumPerPage());
        request.setMsgCode(1518);

        // The session config is looked up by the same message code as a string, "1518", to find
        // the server address.
        SessionInfo sessionInfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(1518));
        Map<String, String> mapParamMap = request.getRequestParamsMap();
        owner.extra = ParseUtils.getServerUrl(sessionInfo);
        // An empty URL is only logged; the request is still built and carries it as ServerUrl.
        if (StringUtils.isEmpty(owner.extra)) {
            Logger.error("CommonListDataLoader", "mstrUrl is null");
        }
        if (null != mapParamMap) {
            // Clearing first makes sure the map holds only the parameters set below.
            mapParamMap.clear();
            // 构造发送的消息体
            mapParamMap.put("ServerUrl", owner.extra);
            Logger.debug("CommonListDataLoader", "mstrUrl = " + owner.extra);
            // The page number sent is the page argument.
            mapParamMap.put("pageno", String.valueOf(page));
            mapParamMap.put("columncode", owner.request.getColumnCode());
            mapParamMap.put("extendfields", owner.url);

            mapParamMap.put("ischeck3Sbookmark", owner.request.getIsCheck3SBookmark());
            mapParamMap.put("ischeck3Sfavorite", owner.request.getIsCheck3SFavorite());
            mapParamMap.put("ischeckbookmark", owner.request.getIsCheckBookmark());
            mapParamMap.put("ischeckfavorite", owner.request.getIsCheckFavorite());
            mapParamMap.put("ischecklock", owner.request.getIsCheckLock());
            mapParamMap.put("isfilterratingid", owner.request.getIsFilterRatingId());
            mapParamMap.put("ispurchase", owner.request.getIsPurchase());
            mapParamMap.put("isquerystarrating", owner.request.getIsQueryStarRating());
            mapParamMap.put("mediaservices", owner.request.getMediaServices());
            mapParamMap.put("numperpage", String.valueOf(owner.request.getNumPerPage()));
        }

        return request;
    }

    @Override
    public PagedResult parseRawResult(Map<String, Object> map) {
        // 用于返回的reslut集合
        PagedResult result = null;

        Logger.info("CommonListDataLoader", "mapResult=" + map);
        result = new PagedResult();

        // A null map yields an error result whose code IdGenerator builds from message code 1518,
        // so the caller still gets a non-null result.
        if (null == map) {
            Logger.error("CommonListDataLoader", "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1518, 4));
            result.setMessage("null == mapResult or null == result");
        } else {
            // 获取接口实际返回结果
            String strResponseJson = (String) map.get("RawData");
            if (StringUtils.isEmpty(strResponseJson)) {
                Logger.error("CommonListDataLoader", "null == strResponseJson");
                // An empty RawData string yields a null result rather than an error result.
                result = null;
            } else {
                List<Map<String, Object>> mapDetailList = new ArrayList();
                // 进行皮改解析
                Map<String, Object> mapResult = ServiceInfo.parseJson(strResponseJson, mapDetailList);

                if (null != mapResult) {
                    try {
                        //获取返回码
                        int retcode = (Integer) mapResult.get("returncode");
                        //获取错误信息
                        String strErrorMsg = (String) mapResult.get("errormsg");

                        // A missing or non-numeric totalcount throws here. owner.total then keeps
                        // its old value, and the catch gives an error result without items.
                        owner.total = Integer.parseInt((String) mapResult.get("totalcount"));
                        // The result reuses its slots: the return code goes into the total-count
                        // field and the record total into the status field. For example,
                        // returncode 0 with totalcount "12" gives totalCount 0, status 12 and the
                        // parsed items.
                        result.setTotalCount(retcode);
                        result.setMessage(strErrorMsg);
                        result.setStatus(owner.total);
                        // Items are attached only on return code 0; any other code leaves the
                        // result with the server's message and no items.
                        if (0 == retcode) {
                            result.setItems(mapDetailList);
                        }
                    } catch (Exception exception) {
                        Logger.error("CommonListDataLoader", "parse result exception");
                        exception.printStackTrace();
                        result.setTotalCount(IdGenerator.generateId(1518, 4));
                        result.setMessage("parse data exception");
                    }
                    Logger.debug("CommonListDataLoader", "rsp: parseResult" + mapDetailList.toString());
                    Logger.debug("CommonListDataLoader", "rsp: parseResult" + mapDetailList.size());
                } else {
                    Logger.debug("CommonListDataLoader", "mapResultCode is null. parse error.");
                    result.setTotalCount(IdGenerator.generateId(1518, 4));
                    result.setMessage("parse data exception");
                }
            }
        }
        return result;
    }

    @Override
    public void onLoadFailed(int reasonCode, String reasonMsg) {
        // Failures are forwarded only when a listener has been set; otherwise they are dropped.
        if (null != owner.listener) {
            owner.listener.onLoadFailed(reasonCode, reasonMsg);
        }
    }

    @Override
    public void onItemLoaded(int position, Map<String, Object> data) {
        if (data == null) {
            Logger.debug("CommonListDataLoader", "mapresult is null");
        }
        // On the first item, owner.vods is padded with owner.total nulls so that set can place
        // items by position. With a total of 3 the list becomes [null, null, null], and item 1
        // then fills the middle slot. Each position must be below owner.total for set to succeed.
        if(owner.vods.size()<=0) {
            for (int i = 0; i < owner.total; i++) {
                owner.vods.add(null);
            }
        }

        // A ServiceInfo is built even for a null record, which is only logged above.
        ServiceInfo info = new ServiceInfo(data);
        // If owner.total was 0, the list stays empty and the item is not stored, though the base
        // class is still notified.
        if(owner.vods.size()>0) {
            owner.vods.set(position, info);
        }else{
            Logger.debug("CommonListDataLoader", "mVodList is null, totalcount is null");
        }
        super.onItemLoaded(position, data);
    }

    @Override
    public void onRecordParsed(Map<String, Object> mapItem) {
        super.onRecordParsed(mapItem);
    }

    @Override
    public void onViewHolderAttached(ViewHolder holder) {
    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> map) {
        // Only positions already covered by owner.vods are shown, and null slots for items not yet
        // loaded are skipped, so the listener only sees filled entries.
        if(owner.vods.size() > holder.position) {
            ServiceInfo vod = owner.vods.get(holder.position);
            if (vod != null && owner.itemListener != null) {
                owner.itemListener.onItem(vod,holder);
            }
        }else {
            Logger.debug("CommonListDataLoader", "mVodList.size() is 0 ");
        }
    }
}
