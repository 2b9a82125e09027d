/*
 * Requests a password reset with message code 1206. getRequest sends a transaction id and an INFO
 * value, built from the user id, code and new password, to the BMS URL configured for that code.
 * onParseResult parses the JSON reply under "RawData" with parseResetJson. The result code becomes
 * the total count and the description the message, and the parsed map is the one item only when
 * the code is 0.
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

public abstract class ResetPasswordLoader extends CommonDataLoader{
	private String transactionId = "";
	private String info = "";
	private String userId = "";
	private String newPassword = "";
	private String code = "";
	private String url = "";
	public ResetPasswordLoader(String transactionId, String userId, String code, String newPassword) {
		// "RawData" is the only raw-data key and matches the key read in onParseResult.
		super(rawDataKeys());
		this.newPassword = newPassword;
		this.transactionId = transactionId;
		this.userId = userId;
		this.code = code;
	}

	public static List<String> rawDataKeys() {
		List<String> keys = new ArrayList<String>();
		keys.add("RawData");
		return keys;
	}

	/**
	 * Returns null for empty text, or when "result" or "description" is missing or not a JSON
	 * string, or "result" is not an integer. Otherwise the map holds result as an Integer,
	 * description and, on code 0, transactionID if present. The map is appended to items in both
	 * branches.
	 */
	private Map<String, Object> parseResetJson(String strResponseJson,
			List<Map<String, Object>> items) {
		String tag = "ResetPasswordByBMS";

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

				if (intReturnCode != 0) {
					Logger.error(tag, "the json String is error.strMsg:" + strMsg);
					items.add(result);
				} else {

					if (jsonObj.has("transactionID")) {
						String transactionId = (String) jsonObj
								.get("transactionID");
						result.put("transactionID", transactionId);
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

	/**
	 * Passes three "name=value" strings and the fixed key string to ParseUtils.encodeInfo; the raw
	 * values are joined unchanged, so an empty user id gives "userID=".
	 */
	private String buildInfo() {
		return ParseUtils.encodeInfo("userID="+userId,"code="+ code,"newPassword="+newPassword,"YOUR_SP_KEY");
	}

	/**
	 * info starts empty and nothing in this class assigns it, so each call builds a fresh value
	 * through buildInfo.
	 */
	public String getInfo() {
		if(StringUtils.isEmpty(this.info)) {
			return buildInfo();
		}
		return this.info;
	}

	@Override
	public Request getRequest() {
		String tag = "ResetPasswordByBMS";

		Logger.debug(tag, "ResetPasswordByBMS start set request params");
		Request request = new Request();

		// Only the new password is checked; an empty user id or code still produces a request.
		if (StringUtils.isEmpty(newPassword)) {
			Logger.error(tag, "newPassword can not be all empty");
			return null;
		}

		request.setMsgCode(1206);
		SessionInfo session = ConfigLoader.getInstance().getSessionInfo(
				String.valueOf(1206));

		Map<String, String> params = request.getRequestParamsMap();
		url = ParseUtils.getBmsUrl(session);
		// An empty URL is only logged, and the request is still returned.
		if (StringUtils.isEmpty(url)) {
			Logger.error(tag, "mstrUrl is null");
		}
		if (params != null) {
			// Clearing leaves exactly ServerUrl, transactionID and INFO in the map.
			params.clear();

			// ServerUrl
			params.put("ServerUrl", url);
			Logger.debug(tag, "mstrUrl = " + url);
			// transactionID
			params.put("transactionID", transactionId);
			// INFO
			params.put("INFO", getInfo());

		}

		return request;
	}

	@Override
	public PagedResult onParseResult(Map<String, Object> mapResult) {
		String tag = "ResetPasswordByBMS";

		PagedResult pagedResult = new PagedResult();

		if (null == mapResult) {
			Logger.error(tag, "null == mapResult");

			// With no result map, the total count is IdGenerator.generateId(1206, 4) instead of a
			// reply code.
			pagedResult.setTotalCount(IdGenerator.generateId(
					1206, 4));
			pagedResult.setMessage("null == mapResult or null == result");
		} else {
			Logger.debug(tag, "mapResult: " + mapResult);
			// parse item

			String strResponseJson = (String) mapResult.get("RawData");

			// respond data processing
			if (StringUtils.isEmpty(strResponseJson)) {
				Logger.error(tag, "null == strResponseJson");
				// An empty "RawData" returns null, not a PagedResult.
				return null;
			} else {
				ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

				Map<String, Object> result = parseResetJson(strResponseJson,
						items);

				if (result != null) {
					int ret = (Integer) result.get("result");
					String msg = (String) result.get("description");

					pagedResult.setTotalCount(ret);
					pagedResult.setMessage(msg);

					// Items are attached only for code 0; a failed reset carries just the code and
					// description.
					if (ret == 0) {
						pagedResult.setItems(items);
					}
				} else {
					pagedResult.setTotalCount(IdGenerator.generateId(
							1206, 4));
					pagedResult
							.setMessage("null == mapResult or null == result");
				}

			}
		}

		return pagedResult;
	}

	@Override
	public void resetView() {
	}

}
