/*
 * Builds a product check request from the owner's current product and reports the first response
 * row back to the owner's callback as a SubscriptionInfo. getRequest prepares the request, and
 * showView handles the response. When the product code is empty, getRequest reports a parameter
 * error and then returns null.
 */
package com.talletia.servicesdk.auth;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.auth.info.SubscriptionInfo;

import java.util.List;
import java.util.Map;

public class ProductCheckLoader extends CommonDataLoader {
	final AuthManager owner;

	public ProductCheckLoader(AuthManager owner, List<String> mapkeyList) {
		super(mapkeyList);
		this.owner = owner;
	}

	@Override
	public Request getRequest() {
		String tag = "UserSubscribe";
		Logger.debug(tag, "DoSubscribLoader start");
		// check param
		Request request = new Request();
		// Only the product code is required; the other four values are put into the map without
		// checks.
		if (StringUtils.isEmpty(owner.product.getProductCode())) {
			Logger.error(tag, "ProductCode is null");
			if (owner.callback != null) {
				owner.callback.onAuthResult(String.valueOf(ErrorCodes.buildModuleError(178, 4002, 1)), "param is null",
						null);
			}
			return null;
		}

		// Message code 4002 is also the second argument of the error codes built in this class.
		request.setPageNum(1);
		request.setMsgCode(4002);
		Map<String, String> requestParamMap = request.getRequestParamsMap();
		if (requestParamMap != null) {
			// Cleared so that the request carries only the five keys set below.
			requestParamMap.clear();
			requestParamMap.put("purchasetype", owner.product.getPurchaseType());
			requestParamMap.put("billdate", owner.product.getBillDate());
			requestParamMap.put("columncode", owner.product.getColumnCode());
			requestParamMap.put("contentcode", owner.product.getContentCode());
			requestParamMap.put("productcode", owner.product.getProductCode());
		}

		return request;
	}

	@Override
	public void showView(Request req, Response rsp) {
		// if response is null, report the failure through the callback
		String tag = "UserSubscribe";
		if (rsp == null) {
			Logger.error(tag, "rsp is null");
			if (owner.callback != null) {
				owner.callback.onAuthResult(String.valueOf(ErrorCodes.buildMessageError(4002, 4)),
						"response is null", null);
			}
			return;
		}
		// A response without a data list is only logged; the callback is not called in this case.
		if (rsp.getResponseDataList() == null) {
			Logger.error(tag, "rsp.getResponseDataList() is null");
			return;
		}
		// Only the first row is used; any further rows are ignored.
		Map<String, Object> mapResult = rsp.getResponseDataList().get(0);
		SubscriptionInfo result = new SubscriptionInfo(mapResult);
		// pass the result to the callback
		if (owner.callback != null) {
			owner.callback.onAuthResult(String.valueOf(rsp.getResultCode()), rsp.getErrorMsg(), result);

		}
	}

	@Override
	public void resetView() {

	}

}
