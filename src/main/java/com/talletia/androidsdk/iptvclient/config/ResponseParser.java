/*
 * Turns a JSON response body into a Response holding a result code, an error message and a list of
 * row maps. parseResponse first rejects a missing session config, an empty body or non-JSON text
 * with fixed error codes. It then reads returncode, errormsg and totalcount through
 * getStringField, where a key taken from the SessionInfo wins over the literal default key.
 * Finally the requested list keys are read as arrays or single strings and spread by index into
 * one map per row. The row count comes from the array named by the session summary when present,
 * otherwise from the longest value.
 */
package com.talletia.androidsdk.iptvclient.config;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
	private static final String LOG_TAG = ResponseParser.class.getSimpleName();
	/**
	 * 根据配置的Json解析对象，解析Json串，得到结果对象
	 * @param jsonRes 响应Json串
	 * @param dataListKeys 需要取出的列表数据key
	 * @param sessionInfo 请求配置
	 * @return 结果对象
	 */
	public static Response parseResponse(String jsonRes, List<String> dataListKeys, SessionInfo sessionInfo){
		// Row count forced by the summary array; -1 means the longest requested value decides
		// instead.
		int mMarkFieldCount=-1;
		// Total from the response, copied into every row only when it is zero or more.
		int mTotalCount=-1;
		Response response=new Response();
		if(sessionInfo==null){
			// Without a session there is no user id, so the error code is built with user 0.
			response.setResultCode(ErrorCodes.getErrorCode(0, 2));
			response.setErrorMsg("ClientRequest config is null.");
			return response;
		}
		
		// Stays 0 when the session has no numeric user id; it is passed into the error codes built below.
		int uid=0;
		if(sessionInfo.getUserId()!=null){
			try{
				uid=Integer.parseInt(sessionInfo.getUserId());
			}catch(NumberFormatException e){
				Logger.debug(LOG_TAG, "userid not number."+e.getMessage());
			}
		}
		if(jsonRes==null || "".equals(jsonRes)){
			response.setResultCode(ErrorCodes.getErrorCode(uid, 99));
			response.setErrorMsg("Response body is null or empty.");
			return response;
		}
		//解析字符串
		JSONObject resObj=null;
		try {
			resObj=new JSONObject(jsonRes);
		} catch (JSONException e) {
			
			e.printStackTrace();
			Logger.warn(LOG_TAG, "Not Json - "+e.getMessage()+":"+jsonRes);
			// Malformed text is logged with the raw body and reported as code 202; no fields or
			// rows are set.
			response.setResultCode(ErrorCodes.getErrorCode(uid, 202));
			response.setErrorMsg("Result is not json.");
			return response;
		}
		Logger.debug(LOG_TAG, "Prepare parse json :"+jsonRes);
		
			//根据Json配置，填充Response
			try{
				// The session description names the result-code key; when it is blank or missing
				// from the JSON, the literal returncode key is tried.
				String tempResultCode=getStringField(resObj,sessionInfo.getDescription(),"returncode");
				if(tempResultCode!=null){
					// A non-numeric value throws here, so this parser leaves the result code
					// unset.
					response.setResultCode(Integer.parseInt(tempResultCode));
				}else{
					Logger.debug(LOG_TAG, "No returncode");
				}
				
			}catch(NumberFormatException e){
				//ignore
				Logger.debug(LOG_TAG, "returncode not number."+e.getMessage());
			}
			String resultMsg=getStringField(resObj,sessionInfo.getRemark(),"errormsg");
			if(resultMsg!=null){
				response.setErrorMsg(resultMsg);
			}else{
				Logger.debug(LOG_TAG, "No errormsg");
			}
			String totalCount;
			try{
				totalCount=getStringField(resObj,sessionInfo.getExtra(),"totalcount");
				if(totalCount!=null){
					mTotalCount=Integer.parseInt(totalCount);
				}else{
					Logger.debug(LOG_TAG, "No totalcount");
				}
			}catch(NumberFormatException e){
				// A non-numeric total counts as absent, so no row gets a total.
				mTotalCount=-1;
				Logger.debug(LOG_TAG, "No totalcount");
			}
			//记录唯一标识符
			if(sessionInfo.getSummary()!=null && !"".equals(sessionInfo.getSummary())){
				try{
					// Only the array length is kept; its elements are never read.
					JSONArray markArr=resObj.getJSONArray(sessionInfo.getSummary());
					if(markArr!=null){
						mMarkFieldCount=markArr.length();
					}
				}catch(JSONException e){
					//ignore
					Logger.debug(LOG_TAG, "Json has no MarkFieldKey: "+sessionInfo.getSummary());
				}
			}
		//取列表数据
		List<Map<String, Object>> dataList=new ArrayList<Map<String,Object>>();
		//数据keySet 
		if(dataListKeys!=null){
			// Holds, per key, either a whole JSONArray or a single string, to be spread over the
			// rows below.
			Map<String, Object> dataTempMap=new HashMap<String, Object>();
			//最大的keySet长度
			int maxLen=0;;
			for (String tempKey : dataListKeys) {
				if(tempKey!=null && !"".equals(tempKey)){
					try{
						//假设配置的都是数组
						JSONArray tempArr=resObj.getJSONArray(tempKey);
						dataTempMap.put(tempKey, tempArr);
						//记录最大的keyset长度
						maxLen=Math.max(maxLen, tempArr.length());
					}catch(JSONException e){
						//不是数组
						Logger.debug(LOG_TAG, tempKey+" Not Array.");
						//可能为单个String的列
						try{
							// A plain value counts as length 1, so it alone can create a row, and
							// it is repeated in every row.
							dataTempMap.put(tempKey, resObj.getString(tempKey));
							maxLen=Math.max(maxLen, 1);
						}catch(JSONException e1){
							Logger.debug(LOG_TAG, tempKey+" Not String. Failed Parse "+tempKey);
						}
					}
				}
			}
			//分解json
			maxLen=mMarkFieldCount>=0 ? mMarkFieldCount : maxLen;
			// Example: keys a=[1,2,3] and b="x" give maxLen 3 and rows {a:"1",b:"x"},
			// {a:"2",b:"x"}, {a:"3",b:"x"}; a summary array of length 5 adds two rows where a is
			// null, and one of length 2 drops the third row.
			for (int i = 0; i < maxLen; i++) {
				Map<String, Object> eachTempMap=new HashMap<String, Object>();
				//输出总数
				if(mTotalCount>=0){
					// The total is stored under the session's extra key as an Integer, even when
					// it was read through the totalcount fallback.
					eachTempMap.put(sessionInfo.getExtra(), mTotalCount);
				}
				//分解
				//对于各个key来说，如果长度不够，补null，补空串，看过程中有无异常
				for (String keysetKey : dataTempMap.keySet()) {
					Object tempObj=dataTempMap.get(keysetKey);
					if(tempObj==null){
						continue;
					}
					//如果是字符串
					if(tempObj instanceof String){
						eachTempMap.put(keysetKey, tempObj.toString());
						continue;
					}
					//解析tempObj
					if(tempObj instanceof JSONArray){
						JSONArray tempJsonArray=(JSONArray) tempObj;
						if(i>=tempJsonArray.length()){
							//补null
							Logger.warn(LOG_TAG, keysetKey+" length < "+i+". Default null");
							// Shorter arrays yield null for missing indexes, so every row holds
							// the same keys.
							eachTempMap.put(keysetKey, null);
						}else{
							//赋值
							try {
								eachTempMap.put(keysetKey,(tempJsonArray.getString(i)));
							} catch (JSONException e) {
								Logger.warn(LOG_TAG, keysetKey+"["+i+"] Parse Failed: "+e.getMessage());
								// An element that cannot be read as a string becomes an empty
								// string instead of failing the row.
								eachTempMap.put(keysetKey, "");
							}
						}
						
					}
				}
				
				//添加一「行」
				dataList.add(eachTempMap);
			}
		}
		//设置数据
		response.setResponseDataList(dataList);
		return response;
	}
	/**
	 * 从json对象中，解析出某个key对应的string值
	 * @param obj
	 * @param primaryKey 首选key
	 * @param defaultKey 备选key
	 * @return 解析出的值，没有则为null
	 */
	private static String getStringField(JSONObject obj, String primaryKey, String defaultKey){
		// Without a fallback key nothing is read, even when a primary key is given.
		if(obj==null || defaultKey ==null || "".equals(defaultKey)){
			Logger.debug(LOG_TAG, "Parameter error - json:"+obj+" Default field:"+defaultKey+". Step over.");
			return null;
		}
		String tempField=null;
		if(primaryKey!=null && !"".equals(primaryKey)){
			Logger.debug(LOG_TAG, "Try to parse \""+primaryKey+"\"");
			//首先解析主key
			try {
				tempField=obj.getString(primaryKey);
			}catch (JSONException e) {
				Logger.debug(LOG_TAG, "No \""+primaryKey+"\". Try \""+defaultKey+"\"");
				//ignore, try default
			}
		}
		// A null here, from a blank primary key or a failed lookup, falls back to the default key;
		// null is returned when both fail.
		if(tempField==null){
			//解析默认key
			try {
				tempField=obj.getString(defaultKey);
			} catch (JSONException e) {
				Logger.debug(LOG_TAG, "No "+defaultKey);
				//ignore
			}
		}
		return tempField;
	}
}
