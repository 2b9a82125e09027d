/*
 * Fetches the product list for message code 5518 from the server named in that code's session info
 * and returns the parsed entries to the owning ProductListQuery. getRequest sends the owner
 * product's transaction id, SP id, product type and info with GBK headers. onParseResult turns the
 * RawData string into a PagedResult whose total count carries the server result code and whose
 * items are set only on success. onUpdateRsp stores OrderInfo rows, and showView passes the
 * response code and message to the owner's resultCallback.
 */
package com.talletia.servicesdk.auth;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.auth.info.OrderInfo;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loader for message code 5518. It builds the product-list request from owner.product and fills
 * owner.products by index from the response rows.
 */
public class UserProductListLoader extends CommonDataLoader
{
    final ProductListQuery owner;
    
    public UserProductListLoader(final ProductListQuery owner, final List responseKeys) {
        super(responseKeys);
        this.owner = owner;
    }
    
    public Request getRequest() {
        Logger.info("UserProductListForBMS", "UserProductLoader start set request params");
        final Request request = new Request();
        request.setMsgCode(5518);
        // Session info is looked up by the message code as a string.
        final SessionInfo sessionInfo = ConfigLoader.getInstance().getSessionInfo(String.valueOf(5518));
        final Map<String, String> headerMap = request.getHeaderMap();
        if (headerMap != null) {
            // Any existing headers are removed first, so only the two GBK entries are sent.
            headerMap.clear();
            headerMap.put("Content-Type", "GBK");
            headerMap.put("charset", "GBK");
        }
        final Map<String, String> requestParamsMap = request.getRequestParamsMap();
        if (requestParamsMap != null) {
            requestParamsMap.clear();
            final String serverUrl = ParseUtils.getServerUrl(sessionInfo);
            requestParamsMap.put("ServerUrl", serverUrl);
            Logger.info("UserProductListForBMS", "serverurl = " + serverUrl);
            // All four values come from owner.product, which must be set before getRequest runs.
            requestParamsMap.put("transactionID", String.valueOf(this.owner.product.getTransactionId()));
            requestParamsMap.put("SPID", String.valueOf(this.owner.product.getSpid()));
            requestParamsMap.put("productType", String.valueOf(this.owner.product.getProductType()));
            requestParamsMap.put("INFO", String.valueOf(this.owner.product.getInfo()));
        }
        return request;
    }
    
    public PagedResult onParseResult(final Map<String, Object> map) {
        Logger.debug("UserProductListForBMS", "mapResult=" + map);
        final PagedResult pagedResult = new PagedResult();
        if (null == map) {
            Logger.error("UserProductListForBMS", "null == mapResult");
            // With no map, the total count holds an error id generated from 5518 and 4 rather than
            // a count, and this PagedResult is returned.
            pagedResult.setTotalCount(IdGenerator.generateId(5518, 4));
            pagedResult.setMessage("null == mapResult or null == result");
        }
        else {
            final String rawData = (String)map.get("RawData");
            if (StringUtils.isEmpty(rawData)) {
                Logger.error("UserProductListForBMS", "null == strResponseJson");
            }
            else {
                final ArrayList list = new ArrayList<OrderInfo>();
                // parseProductList fills list with OrderInfo entries. Its returned map supplies
                // the result code and description, and a null return is treated as a parse error.
                final Map<String, Object> parseProductList = ProductListQuery.parseProductList(rawData, (List)list);
                if (parseProductList != null) {
                    try {
                        // The cast unboxes result as an Integer. A missing or non-Integer value
                        // throws and is caught, which leaves the count, message and items unset.
                        final int intValue = (int)parseProductList.get("result");
                        final String description = (String)parseProductList.get("description");
                        // The total count carries the server result code, not a number of items; 0
                        // means success.
                        pagedResult.setTotalCount(intValue);
                        pagedResult.setMessage(description);
                        // Items are attached only when the result is 0. Otherwise the parsed list
                        // is logged but not returned.
                        if (intValue == 0) {
                            pagedResult.setItems((List)list);
                        }
                    }
                    catch (Exception e) {
                        Logger.error("UserProductListForBMS", "parse result exception");
                        e.printStackTrace();
                    }
                    Logger.info("UserProductListForBMS", "rsp: parseResult" + list.toString());
                    Logger.info("UserProductListForBMS", "rsp: parseResult size()" + list.size());
                }
                else {
                    Logger.info("UserProductListForBMS", "mapResultCode is null. parse error.");
                    // On a parse failure, the total count is an id generated from 1542 and 4.
                    pagedResult.setTotalCount(IdGenerator.generateId(1542, 4));
                    pagedResult.setMessage("parse data exception");
                }
                return pagedResult;
            }
            // An empty RawData produces null here rather than a PagedResult.
            return null;
        }
        return pagedResult;
    }
    
    public void onUpdateRsp(final Response response) {
        final List responseDataList = response.getResponseDataList();
        // The response data list must not be null, since its size is read without a check.
        final int size = responseDataList.size();
        Logger.info("UserProductListForBMS", "rsp: " + responseDataList.toString());
        Logger.info("UserProductListForBMS", "rsp: " + size);
        if (size > 0) {
            // Pre-fill an empty list so that entries can be stored by index
            if (this.owner.products.size() <= 0) {
                // With three rows and an empty list, three nulls are added first so that set(0),
                // set(1) and set(2) have slots to replace.
                for (int i = 0; i < size; ++i) {
                    this.owner.products.add(null);
                }
            }
            // Row j replaces slot j, so a later response overwrites earlier entries at the same
            // positions.
            for (int j = 0; j < size; ++j) {
                final Map<String, Object> map = (Map<String, Object>)responseDataList.get(j);
                final OrderInfo orderInfo = new OrderInfo((Map)map);
                if (this.owner.products.size() > 0) {
                    this.owner.products.set(j, orderInfo);
                }
                else {
                    Logger.info("UserProductListForBMS", "mUserProductList is null, totalcount is null");
                }
            }
        }
    }
    
    public void resetView() {
    }
    
    public void showView(final Request request, final Response response) {
        // Every response that reaches showView is reported through onFailure with its result code
        // and message. Nothing is reported when no resultCallback is set.
        if (this.owner.resultCallback != null) {
            this.owner.resultCallback.onFailure(response.getResultCode(), response.getErrorMsg());
        }
    }
}
