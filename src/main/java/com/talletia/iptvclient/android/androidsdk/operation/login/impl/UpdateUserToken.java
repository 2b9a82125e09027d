/*
 * Loader for a token-expiry request sent as message code 1204 with named parameters. getRequest
 * packs user, action, old token, return URL, SP id and transaction id into the request map.
 * onParseResult takes the raw JSON body from RawData and turns it through analysisJson into a
 * PagedResult whose total count is the server's Result. The class is abstract, so callers use a
 * subclass.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class UpdateUserToken extends CommonDataLoader 
{
	private static final String LOG_TAG = "UpdateUserToken";
	private String transactionID = "";
	private String userID = "";
	private String SPID = "";
	private String OldUserToken = "";
	private String ReturnURL = "";
	/**
	 * No constructor argument or setter changes this value.
	 */
	private String Action = "UserTokenExpired";
    
	public UpdateUserToken(	String transactionID, String spID,
			String userID, String OldUserToken, String ReturnURL) {
		// The field list names RawData, the same key onParseResult later reads the body from.
		super(getDefaultResultFieldList());
		this.ReturnURL = ReturnURL;
		this.SPID = spID;
		this.transactionID = transactionID;
		this.userID = userID;
		this.OldUserToken = OldUserToken;
	}

	/**
	 * 处理接口返回值，将返回值转换放到map中
	 */
	private Map<String, Object> analysisJson(final String strResponseJson,
			final List<Map<String, Object>> list) {
		// Returns null for an empty body or any parse failure, including a Result that is not a
		// string of digits. Otherwise the returned map is also added to list: with only Result
		// when the code is non-zero, and with the optional string fields when it is 0.
		Logger.debug(LOG_TAG, "analysisSearchCommonJson start. strResponseJson = "
				+ strResponseJson);
		Map<String, Object> map = null;
		if (StringUtils.isEmpty(strResponseJson)) {
			Logger.error(LOG_TAG, "strResponseJson is null");
		} else {
			Logger.debug(LOG_TAG, "strResponseJson:" + strResponseJson);
			map = new HashMap<String, Object>();
			try {
				JSONObject jsonObject = new JSONObject(strResponseJson);
				String iReturnCode = (String) jsonObject.get("Result");
				int intReturnCode = Integer.parseInt(iReturnCode);
				map.put("Result", intReturnCode);
				Logger.debug(LOG_TAG, "intReturnCode:" + intReturnCode);
				if (intReturnCode != 0) {
					list.add(map);
				} else {
					if (jsonObject.has("transactionID")) {
						String transactionID = (String) jsonObject
								.get("transactionID");
						map.put("transactionID", transactionID);
					}
					if (jsonObject.has("UserID")) {
						String UserID = (String) jsonObject.get("UserID");
						map.put("UserID", UserID);
					}
					if (jsonObject.has("SPID")) {
						String SPID = (String) jsonObject.get("SPID");
						map.put("SPID", SPID);
					}
					if (jsonObject.has("NewUserToken")) {
						String loginID = (String) jsonObject.get("NewUserToken");
						map.put("NewUserToken", loginID);
					}
					if (jsonObject.has("TokenExpiredTime")) {
						String strTokenExpiredTime = (String) jsonObject.get("TokenExpiredTime");
						map.put("TokenExpiredTime", strTokenExpiredTime);
					}
					list.add(map);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error(LOG_TAG, "Failed to parse jason:" + strResponseJson);
				map = null;
			}
		}
		return map;
	}

	/**
	 * Returns a new list on each call, so callers can change it freely.
	 */
	public static List<String> getDefaultResultFieldList() {
		List<String> list = new ArrayList<String>();
		list.add("RawData");
		return list;
	}

	@Override
	public void resetView() {
	}

	/**
	 * 获取请求对象
	 */
	@Override
	public Request getRequest() {
		Logger.debug(LOG_TAG, "UpdateUserToken start set request params");
		Request request = new Request();
		// An empty old token stops here, and null is returned instead of a request.
		if(StringUtils.isEmpty(OldUserToken))
		{
			Logger.error(LOG_TAG, "OldUserToken can not be all empty");
			return null;
		}
		
		request.setMsgCode(1204);
		Map<String, String> requestParams = request.getRequestParamsMap();
		if (null != requestParams) {
			// Clears any entries already in the map before adding the six parameters; a null map
			// skips them, but the request still goes out with message code 1204.
			requestParams.clear();
			requestParams.put("UserID", userID);
			requestParams.put("Action", Action);
			requestParams.put("OldUserToken", OldUserToken);
			requestParams.put("ReturnURL", ReturnURL);
			requestParams.put("SPID", SPID);
			requestParams.put("transactionID", transactionID);
		}
		return request;
	}

	@Override
	public PagedResult onParseResult(Map<String, Object> mapResult) {
		PagedResult pagedResult = new PagedResult();
		if (null == mapResult) {
			Logger.error(LOG_TAG, "null == mapResult");
			pagedResult.setTotalCount(IdGenerator.generateId(1204, 4));
			pagedResult.setMessage("null == mapResult or null == result");
			return pagedResult;
		} else {
			// Unlike a null map, an empty RawData returns null rather than a PagedResult carrying
			// an error code.
			Logger.debug(LOG_TAG, "mapResult: " + mapResult.toString());
			String strResponseJson = (String) mapResult.get("RawData");
			if (StringUtils.isEmpty(strResponseJson)) {
				Logger.error(LOG_TAG, "null == strResponseJson");
				return null;
			}
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			Map<String, Object> map = analysisJson(strResponseJson, list);

			// A non-null map always holds Result as an Integer, because analysisJson puts it first
			// and nulls the map on any later failure, so the cast below cannot fail.
			if (null != map) { // null == result 有可能是空串没JSON数据
				int error = (Integer) map.get("Result");
				pagedResult.setTotalCount(error);
				// Items are set only on success, so a caller reading items after a non-zero Result
				// gets none from here.
				if (error == 0) {
					pagedResult.setItems(list);
				}
			} else {
				pagedResult.setTotalCount(IdGenerator.generateId(1204, 4));
				pagedResult.setMessage("null == mapResult or null == result");
				return pagedResult;
			}
		}
		return pagedResult;
	}
}
