/*
 * Builds a subscribe request from the owner's request object and reports the outcome to the
 * owner's callback. getRequest checks that a request with a product code exists; otherwise it
 * reports a parameter error and returns null. It then fills ten parameters under message code
 * 4002. showView turns the first response row into a SubscriptionInfo, and it reports a null
 * response and an empty data list with the same error code and text.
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

public class SubscribeLoader extends CommonDataLoader {
	final AuthManager owner;

	public SubscribeLoader(AuthManager owner, List<String> mapkeyList) {
		super(mapkeyList);
		this.owner = owner;
	}

	@Override
	public Request getRequest() {
		String tag = "UserSubscribe";
		Logger.debug(tag, "DoSubscribLoader start");
		// check param
		Request request = new Request();
		// The null check on owner.request comes first so that the product-code check can read it.
		if (owner.request == null || StringUtils.isEmpty(owner.request.getProductCode())) {
			Logger.error(tag, "ProductCode is null");
			if (owner.callback != null) {
				owner.callback.onAuthResult(String.valueOf(ErrorCodes.buildModuleError(178, 4002, 1)), "param is null",
						null);
			}
			return null;
		}

		request.setPageNum(1);
		request.setMsgCode(4002);
		Map<String, String> requestParamMap = request.getRequestParamsMap();
		if (requestParamMap != null) {
			requestParamMap.clear();
			// getPurchaseType, getAction and getContentType must return non-null values here,
			// since getValue is called on each of them.
			requestParamMap.put("purchasetype", String.valueOf(owner.request.getPurchaseType().getValue()));
			requestParamMap.put("action", String.valueOf(owner.request.getAction().getValue()));
			requestParamMap.put("billdate", owner.request.getBillDate());
			requestParamMap.put("columncode", owner.request.getColumnCode());
			requestParamMap.put("contentcode", owner.request.getContentCode());
			requestParamMap.put("contenttype", String.valueOf(owner.request.getContentType().getValue()));
			requestParamMap.put("definition", owner.request.getDefinition());
			requestParamMap.put("isautocontinue", String.valueOf(owner.request.getAutoContinue()));
			requestParamMap.put("ordertime", owner.request.getOrderTime());
			requestParamMap.put("productcode", owner.request.getProductCode());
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
				owner.callback.onAuthResult(String.valueOf(ErrorCodes.buildModuleError(178, 4002, 4)),
						"get data failed", null);
			}
			return;
		}
		// Unlike ProductCheckLoader, an empty list also counts as a failure here, which keeps the
		// get(0) below from running on an empty list.
		if (rsp.getResponseDataList() == null || rsp.getResponseDataList().size() == 0) {
			Logger.error(tag, "rsp.getResponseDataList() is null");
			if (owner.callback != null) {
				owner.callback.onAuthResult(String.valueOf(ErrorCodes.buildModuleError(178, 4002, 4)), "get data failed",
						null);
			}
			return;
		}

		// wrap the first result and pass it to the callback
		Map<String, Object> mapResult = rsp.getResponseDataList().get(0);
		SubscriptionInfo result = new SubscriptionInfo(mapResult);
		if (owner.callback != null) {
			// The response's own result code and message are passed on with the wrapped row,
			// whatever that code is.
			owner.callback.onAuthResult(String.valueOf(rsp.getResultCode()), rsp.getErrorMsg(), result);
		}
	}

	@Override
	public void resetView() {
	}
}
