/*
 * Requests a user's order list and turns the raw JSON reply into row maps. requestProducts stores
 * the ResultCallback, stamps the UserSession with an account name and packs five parameters into
 * its cpCode. It then empties the product list and starts a loader that was switched to raw mode.
 * The static parseProductList fills the caller's row list from the reply and returns a summary
 * map, using fillOrderFields to copy each order object.
 */
package com.talletia.servicesdk.auth;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.servicesdk.auth.info.OrderInfo;
import com.talletia.servicesdk.auth.info.UserSession;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供BMS的用户产品包探询的的业务入口。<br>
 */

public class ProductListQuery {

	List<OrderInfo> products = null;
	ResultCallback resultCallback = null;
	UserSession product = null;

	/**
	 * Constructor.
	 * 
	 * @param request
	 *            用户信息
	 */
	public ProductListQuery(final UserSession request) {

		product = request;
		products = new ArrayList<OrderInfo>();

		// With a null session the constructor returns before any loader is created.
		if (product == null) {
			Logger.error("UserProductListForBMS", "userProductListForBMSReq is empty");
			return;
		}
		loader = new UserProductListLoader(this, getProductListKeys());
		loader.clear();

		// get raw data from loader , only for productlist
		loader.setRawMode(true);
	}

	/**
	 * @param request
	 */
	private String buildSignedParams(UserSession request) {

		String[] parameterList = new String[5];
		parameterList[0] = "userID=" + request.getUserId();
		parameterList[1] = "userToken=" + request.getUserToken();
		Logger.debug("UserProductListForBMS", "UserProductList usertoken is: ***");
		parameterList[2] = "purchaseType=" + request.getDeviceType();
		parameterList[3] = "subscribeTime=" + request.getTerminalId();
		parameterList[4] = "timeStamp=" + request.getServerPort();

		String signedInfo = "";

		// the user token is masked in the log
		for (int i = 0; i < parameterList.length; i++) {
			// Index 1 holds the user token, and only this logged text masks it; the log reads like
			// userID=u1userToken=***purchaseType=..., with no separators. The full array, token
			// included, goes to buildParamInfo.
			signedInfo += (i == 1) ? "userToken=***" : parameterList[i];
		}

		Logger.debug("UserProductListForBMS", signedInfo);

		return ParseUtils.buildParamInfo(parameterList);
	}

	/**
	 * 设置获取产品包列表需要获取的字段名
	 */
	public static List<String> getProductListKeys() {
		// These are the top-level response keys handed to the loader; orderArray holds the
		// per-order objects that parseProductList expands.
		List<String> mapkeyList = new ArrayList<String>();
		mapkeyList.add("transactionID");
		mapkeyList.add("result");
		mapkeyList.add("description");
		mapkeyList.add("orderArray");
		mapkeyList.add("abstract");

		return mapkeyList;
	}

	/**
	 * 将响应 json 解析为 map
	 */
	public static Map<String, Object> parseProductList(String strResponseJson,
			List<Map<String, Object>> responseDataList) {

		// This is the summary map returned to the caller. It is added to responseDataList only
		// when the reply reports an error or contains no orders.
		Map<String, Object> rtnAuthMap = new HashMap<String, Object>();

		// response json is null
		if (StringUtils.isEmpty(strResponseJson)) {
			Logger.error("UserProductListForBMS", "strResponseJson is null");
			rtnAuthMap.put("result",
					IdGenerator.generateId(5518, 2));
			return rtnAuthMap;
		}

		Logger.debug("UserProductListForBMS", "strResponseJson:" + strResponseJson);
		try {
			JSONObject jsonobject = new JSONObject(strResponseJson);

			Logger.debug("UserProductListForBMS", "jsonobject:" + jsonobject);
			// result must be a JSON string of digits such as "0". A JSON number fails the String
			// cast and falls into the catch below, which returns null.
			int intReturnCode = Integer.parseInt((String)jsonobject.get("result"));
			rtnAuthMap.put("result", intReturnCode);
			
			Logger.debug("UserProductListForBMS", "intReturnCode:" + intReturnCode);
			String strMsg = (String)jsonobject.get("description");
			rtnAuthMap.put("description", strMsg);

			Logger.debug("UserProductListForBMS", "strMsg:" + strMsg);
			// For example, result "17" puts {result=17, description=...} into responseDataList as
			// the only row added.
			if (intReturnCode != 0) {
				Logger.error("UserProductListForBMS", "the json String is error.strMsg:" + strMsg);
				responseDataList.add(rtnAuthMap);

			} else {
				JSONArray JsonOrderArray = jsonobject.getJSONArray("orderArray");
				int orderCount = JsonOrderArray.length();

				// An empty orderArray still yields one row, the summary map with result 0, so the
				// list is not left empty.
				if (orderCount <= 0) {
					Logger.error("UserProductListForBMS", "totalcount <= 0");
					rtnAuthMap.put("result", 0);
					responseDataList.add(rtnAuthMap);

				} else {
					// For example, two orders add two rows, one per order. The summary map is then
					// only returned, not added.
					for (int i = 0; i < orderCount; i++) {
						Map<String, Object> orderMap = new HashMap<String, Object>();

						JSONObject order = JsonOrderArray.getJSONObject(i);

						fillOrderFields(order, orderMap);

						responseDataList.add(orderMap);

					}
					Logger.debug("UserProductListForBMS", "rsp: showview" + responseDataList.toString());
					Logger.debug("UserProductListForBMS", "rsp: showview" + responseDataList.size());

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			Logger.error("UserProductListForBMS", "Failed to parse jason:" + strResponseJson);
			// A null return marks a parse failure; rows added to responseDataList before the
			// failure stay there.
			rtnAuthMap = null;
		}

		return rtnAuthMap;

	}

	/**
	 * Copies only the keys present in the order object: IDs, names and times are cast to String,
	 * and flags and types to Integer. A JSONException ends the copying but keeps the keys already
	 * copied. A failed cast is not caught here and reaches the catch in parseProductList, which
	 * then returns null.
	 */
	private static void fillOrderFields(JSONObject jsonobject, Map<String, Object> programMap) {

		// Null input is logged, and the map is left as it is.
		if (jsonobject == null || programMap == null) {
			Logger.error("UserProductListForBMS", "jsonobject or programMap is null");
		} else {

			try {

				if (jsonobject.has("orderTransactionID"))
					programMap.put("orderTransactionID", (String)jsonobject.get("orderTransactionID"));
				if (jsonobject.has("subscriptionID"))
					programMap.put("subscriptionID", (String)jsonobject.get("subscriptionID"));
				if (jsonobject.has("orderFlag"))
					programMap.put("orderFlag", (Integer)jsonobject.get("orderFlag"));
				if (jsonobject.has("productID"))
					programMap.put("productID", (String)jsonobject.get("productID"));
				if (jsonobject.has("productName"))
					programMap.put("productName", (String)jsonobject.get("productName"));
				if (jsonobject.has("itemID"))
					programMap.put("itemID", (String)jsonobject.get("itemID"));
				if (jsonobject.has("itemName"))
					programMap.put("itemName", (String)jsonobject.get("itemName"));
				if (jsonobject.has("productFlag"))
					programMap.put("productFlag", (Integer)jsonobject.get("productFlag"));
				if (jsonobject.has("productType"))
					programMap.put("productType", (Integer)jsonobject.get("productType"));
				if (jsonobject.has("purchaseType"))
					programMap.put("purchaseType", (Integer)jsonobject.get("purchaseType"));
				if (jsonobject.has("subscribeTime"))
					programMap.put("subscribeTime", (String)jsonobject.get("subscribeTime"));
				if (jsonobject.has("expiredTime"))
					programMap.put("expiredTime", (String)jsonobject.get("expiredTime"));
				if (jsonobject.has("subscriptionExtend"))
					programMap.put("subscriptionExtend", (Integer)jsonobject.get("subscriptionExtend"));
				

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Overwrites the session's account name with the host, the port and a stamp from
	 * ParseUtils.generateStamp, joined without separators.
	 */
	private void prepareRequest() {

		StringBuffer tempbuffer = new StringBuffer();
		tempbuffer.append(product.getServerHost());
		tempbuffer.append(product.getServerPort());
		tempbuffer.append(ParseUtils.generateStamp());
		Logger.debug("UserProductListForBMS", "tempbuffer = " + tempbuffer);
		product.setAccountName(tempbuffer.toString());
	}

	/**
	 * Requests the product list.
	 * 
	 * @param callback
	 *            result callback
	 */
	public void requestProducts(ResultCallback callback) {

		resultCallback = callback;

		prepareRequest();

		String info = buildSignedParams(product);

		Logger.debug("UserProductListForBMS", "info length = " + (info == null ? 0 : info.length()));

		product.setCpCode(info);
		if(products!=null) {
			products.clear();
		}

		loader.load();

	}

	public List<OrderInfo> getProducts(){
		return products;
	}
	
	private UserProductListLoader loader;
}
