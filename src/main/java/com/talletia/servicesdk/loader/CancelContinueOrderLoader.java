/*
 * Sends a message-code 4004 request carrying transaction, SP, user, product and timestamp values
 * to the BMS URL configured for that code, then turns the JSON reply into a PagedResult. The
 * constructor stores the values and getRequest copies them into the request parameters.
 * onParseResult reads the raw JSON under "RawData" and hands it to parseCancelJson. The reply's
 * result code becomes the total count and its description the message; the parsed map becomes the
 * single item only when the code is 0.
 */
package com.talletia.servicesdk.loader;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CancelContinueOrderLoader extends CommonDataLoader {



	private String transactionId = "";
	private String spId = "";
	private String userId = "";
	private String productId = "";
	private String timeStamp = "";
	private String url = "";
	
	
	public CancelContinueOrderLoader(String transactionId, String spId,
			String userId, String productId, String timeStamp) {
		// "RawData" is the only raw-data key, and it is the key onParseResult reads the reply
		// from.
		super(rawDataKeys());
		this.productId = productId;
		this.spId = spId;
		this.timeStamp = timeStamp;
		this.transactionId = transactionId;
		this.userId = userId;
	}

	public static List<String> rawDataKeys() {
		List<String> keys = new ArrayList<String>();
		keys.add("RawData");
		return keys;
	}

	/**
	 * Returns null when the text is empty or parsing fails. "result" and "description" must both
	 * be JSON strings and "result" must hold an integer, otherwise get, the cast or parseInt
	 * throws and the catch returns null. {"result":"0","description":"ok","productID":"p1"} yields
	 * {result=0, description=ok, productID=p1}, which is also appended to items.
	 */
	private Map<String, Object> parseCancelJson(String strResponseJson,
			List<Map<String, Object>> items) {
		String tag = "CancelContinueOrder";

		Logger.debug(tag, "analysisSearchCommonJson start. strResponseJson = "
				+ strResponseJson);

		Map<String, Object> result;
		if (StringUtils.isEmpty(strResponseJson)) {
			Logger.error(tag, "strResponseJson is null");

			return null;
		} else {
			Logger.debug(tag, "strResponseJson:" + strResponseJson);

			// parse json
			result = new HashMap<String, Object>();

			try {
				JSONObject jsonObj = new JSONObject(strResponseJson);

				// parse code
				String strReturnCode = (String) jsonObj.get("result");
				int intReturnCode = Integer.parseInt(strReturnCode);
				result.put("result", intReturnCode);

				Logger.debug(tag, "intReturnCode:" + intReturnCode);

				// parse msg
				String strMsg = (String) jsonObj.get("description");
				result.put("description", strMsg);

				Logger.debug(tag, "strMsg:" + strMsg);

				// A non-zero code still appends the map, holding only result and description, to
				// items; onParseResult then leaves items unset.
				if (intReturnCode != 0) {
					Logger.error(tag, "the json String is error.strMsg:" + strMsg);
					items.add(result);
				} else {


					// Optional keys are copied only when present, and each must be a JSON string
					// or the cast throws into the catch below.
					if (jsonObj.has("contentID")) {
						String contentcode = (String) jsonObj.get("contentID");
						result.put("contentID", contentcode);
					}
					
					if (jsonObj.has("expiredTime")) {
						String contenttype = (String) jsonObj
								.get("expiredTime");
						result.put("expiredTime", contenttype);
					}
					
					if (jsonObj.has("productID")) {
						String columncoType = (String) jsonObj
								.get("productID");
						result.put("productID", columncoType);
					}
					
					if (jsonObj.has("serviceID")) {
						String reserve = (String) jsonObj.get("serviceID");
						result.put("serviceID", reserve);
					}
					
					if (jsonObj.has("transactionID")) {
						String reserve = (String) jsonObj
								.get("transactionID");
						result.put("transactionID", reserve);
					}
					



					items.add(result);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error(tag, "Failed to parse jason:" + strResponseJson);

				return null;
			}

		}
		return result;
	}

	@Override
	public Request getRequest() {
		String tag = "CancelContinueOrder";

		Logger.debug(tag, "CancelContinueOrder start set request params");
		Request request = new Request();
	
		
		// Without a product id, null is returned before any message code or parameter is set.
		if (StringUtils.isEmpty(productId)) {
			Logger.error(tag, "productID can not be all empty");
			return null;
		}

		request.setMsgCode(4004);
		SessionInfo session = ConfigLoader.getInstance().getSessionInfo(
				String.valueOf(4004));

		Map<String, String> params = request.getRequestParamsMap();
		// An empty URL is only logged; the request is still filled, with that value as ServerUrl,
		// and returned.
		url = ParseUtils.getBmsUrl(session);
		if (StringUtils.isEmpty(url)) {
			Logger.error(tag, "mstrUrl is null");
		}
		if (params != null) {
			// Clearing first leaves exactly the six entries put below.
			params.clear();

			// ServerUrl
			params.put("ServerUrl", url);
			Logger.debug(tag, "mstrUrl = " + url);
			
			params.put("userID", userId);
			params.put("productID", productId);
			params.put("SPID", spId);
			params.put("timeStamp", timeStamp);
			params.put("transactionID", transactionId);
		}
		return request;
	}

	/**
	 * look {@link CommonDataLoader#onParseResult(Map)}
	 */
	@Override
	public PagedResult onParseResult(Map<String, Object> mapResult) {
		String tag = "CancelContinueOrder";

		PagedResult pagedResult = new PagedResult();

		// With no result map, the total count is IdGenerator.generateId(4004, 4) instead of a
		// reply code.
		if (null == mapResult) {
			Logger.error(tag, "null == mapResult");

			pagedResult.setTotalCount(IdGenerator.generateId(
					4004, 4));
			pagedResult.setMessage("null == mapResult or null == result");
		} else {
			Logger.debug(tag, "mapResult: " + mapResult);
			// parse item

			String strResponseJson = (String) mapResult.get("RawData");

			// respond data processing
			if (StringUtils.isEmpty(strResponseJson)) {
				Logger.error(tag, "null == strResponseJson");
				// Unlike the null-map case, an empty "RawData" returns null instead of a
				// PagedResult.
				return null;
			} else {
				ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

				Map<String, Object> result = parseCancelJson(strResponseJson,
						items);

				if (result != null) {
					// A non-null map from parseCancelJson always has "result" as an Integer, since
					// it is stored before any branch can return the map.
					int ret = (Integer) result.get("result");
					String msg = (String) result.get("description");
					
					pagedResult.setTotalCount(ret);
					pagedResult.setMessage(msg);

					if (ret == 0) {
						pagedResult.setItems(items);
					}
				} else {
					pagedResult
							.setTotalCount(IdGenerator.generateId(
									4004, 4));
					pagedResult.setMessage("null == mapResult or null == result");
				}

			}
		}

		return pagedResult;
	}

	@Override
	public void resetView() {

	}

}
