/*
 * Requests prevue data for the channel codes and begin time given to the constructor and hands the
 * outcome to a PrevueBatchListener. load records the listener and, when channelCodes is non-empty,
 * builds a PrevueBatchTask in raw mode and calls its load. That task reads channelCodes and
 * beginTime from this object, writes serverUrl and itemCount back into it, appends PreviewInfo
 * objects to items and calls the listener. parseBatchJson is the static helper the task uses to
 * turn the raw JSON reply into a summary map plus one map per returned item.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.servicesdk.epg.model.PreviewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrevueBatch {
	/**
	 * parseBatchJson logs under this tag; PrevueBatchTask logs the same text through its own local
	 * constants.
	 */
	static private String TAG = "PrevueOfBatchList";
	
	/**
	 * Read by PrevueBatchTask.showView; while it is null, results still land in items but nobody
	 * is called.
	 */
	PrevueBatchListener listener;
	private PrevueBatchTask request;
	/**
	 * Filled by PrevueBatchTask.showView, and this same list object is what the listener receives;
	 * nothing in this class empties it, so a second load appends to the first load's entries.
	 */
	List<PreviewInfo> items;
	String channelCodes = "";
	String beginTime = "";
	/**
	 * Written by PrevueBatchTask.getRequest from the session info and then sent as the ServerUrl
	 * parameter.
	 */
	String serverUrl = "";
	/**
	 * Set by PrevueBatchTask.onParseResult to the parsed itemcount.
	 */
	int itemCount;
	
	public PrevueBatch(String channelCodes, String beginTime) {
		this.channelCodes = channelCodes;
		this.beginTime = beginTime;
		items = new ArrayList<PreviewInfo>();
	}
	
	/**
	 * RawData is the key under which PrevueBatchTask.onParseResult reads the response body.
	 */
	public static List<String> defaultFields() {
    	List<String> fieldList = new ArrayList<String>();
    	fieldList.add("RawData");
    	return fieldList;
    }
	
	/**
	 * After this, showView still appends to items but makes no callback.
	 */
	public void clearListener() {
		listener = null;
	}
	
    /**
     * Returns a map with returncode, errormsg and itemcount, or null when the input is empty or
     * any step throws. On success listItem gets one map per item entry. When there are no items or
     * the return code is non-zero, listItem gets the summary map itself instead.
     */
    public static Map<String, Object> parseBatchJson(String strResponseJson,
            List<Map<String, Object>> listItem) {
        Map<String, Object> mapResult = null;
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(TAG, "strResponseJson is null");
        } else {
            Logger.debug(TAG, "strResponseJson:" + strResponseJson);
            mapResult = new HashMap<String, Object>();
            JSONObject jsonobjectJo;
            try {
                jsonobjectJo = new JSONObject(strResponseJson);
                Logger.debug(TAG, "jsonobject:" + jsonobjectJo);
                
                // returncode must be a JSON string holding an integer, such as "0"; a JSON number
                // fails the String cast, and the catch then returns null.
                int intReturnCode = Integer.parseInt(((String) jsonobjectJo
                        .get("returncode")));
                mapResult.put("returncode", intReturnCode);
                Logger.debug(TAG, "intReturnCode:" + intReturnCode);
                String strMsg = (String) jsonobjectJo.get("errormsg");
                mapResult.put("errormsg", strMsg);
                Logger.debug(TAG, "strMsg:" + strMsg);
                // On a server error the summary map itself becomes the only entry in listItem,
                // with itemcount 0.
                if (0 != intReturnCode) {
                	Logger.error(TAG, "the json String is error.strMsg:" + strMsg);
                	mapResult.put("itemcount", 0);
                    listItem.add(mapResult);
                } else {
                	JSONArray jsonarrayItem = new JSONArray();
                    jsonarrayItem = jsonobjectJo.getJSONArray("item");

                    int totalcount = jsonarrayItem.length();
                    mapResult.put("itemcount", totalcount);
                    Logger.debug(TAG, "totalcount: " + totalcount);

                    // An empty item array gives the same shape as the error case: itemcount 0 and
                    // the summary map as the only list entry.
                    if (totalcount <= 0) {
                    	Logger.error(TAG, "totalcount <= 0");
                        mapResult.put("itemcount", 0);
                        listItem.add(mapResult);
                    } else {
                    	for (int i = 0; i < totalcount; i++) {
                            // A map is added for every entry, even when its inner array is empty,
                            // so after a clean parse listItem holds exactly totalcount maps.
                            Map<String, Object> mapItem = new HashMap<String, Object>();
                            // each entry is an array whose first object holds the prevue fields
                            if(jsonarrayItem.getJSONArray(i) != null && jsonarrayItem.getJSONArray(i).length() > 0){
                            	// Each of the seven keys is copied only when present, so readers
                            	// of these maps must allow for any of them to be missing; other
                            	// keys in the object are ignored.
                            	if(jsonarrayItem.getJSONArray(i).getJSONObject(0).has("channelcode")){
                                	mapItem.put("channelcode", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("channelcode"));
                                }
                                if(jsonarrayItem.getJSONArray(i).getJSONObject(0).has("endtime")){
                                	mapItem.put("endtime", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("endtime"));
                                }
                                if(jsonarrayItem.getJSONArray(i).getJSONObject(0).has("isprotection")){
                                	mapItem.put("isprotection", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("isprotection"));
                                }
                             
                                if (jsonarrayItem.getJSONArray(i).getJSONObject(0).has("prevuecode")) {
                                	mapItem.put("prevuecode", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("prevuecode"));
                                }
                                if (jsonarrayItem.getJSONArray(i).getJSONObject(0).has("prevuename")) {
                                	mapItem.put("prevuename", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("prevuename"));
                                }
                                if (jsonarrayItem.getJSONArray(i).getJSONObject(0).has("telecomcode")) {
                                	mapItem.put("telecomcode", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("telecomcode"));
                                }
                                if (jsonarrayItem.getJSONArray(i).getJSONObject(0).has("begintime")) {
                                	mapItem.put("begintime", jsonarrayItem.getJSONArray(i)
                                			.getJSONObject(0).get("begintime"));
                                }
                            }
                            


                            listItem.add(mapItem);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, such as a missing key, a non-array entry or a failed cast, turns
                // the whole result into null, but maps already added to listItem stay there.
                mapResult = null;
                Logger.error(TAG, "Failed to parse jason:" + strResponseJson);
            }
        }

        return mapResult;
    }
    
    /**
     * The listener is stored even when channelCodes is empty; in that case no task is built and
     * the listener is never called. Each call creates a fresh task but reuses this object's items
     * list.
     */
    public void load(PrevueBatchListener listener) {
    	this.listener = listener;
    	if(!StringUtils.isEmpty(channelCodes))
		{
			request = new PrevueBatchTask(this, defaultFields());
			request.clear();
			request.setRawMode(true);
			request.load();
		}
    }
	
}
