/*
 * Runs a content search described by an OrderDetail and exposes the channels found. The
 * constructor creates a TvSearchLoader for the search and a SubListLoader for channel data, hands
 * both this object and puts them in raw mode. setCallback restarts the search: it clears the
 * stored channels and the search loader's data, then loads the first page. startSearch asks the
 * loader for a given page. parseSearchJson flattens the column-oriented search reply into one map
 * per hit, toChannelMap renames such a map to channel keys, and getChannel reads the resulting
 * channelList by index.
 */
package com.talletia.servicesdk.search;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.epg.model.OrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchChannelList  extends EmptyPlaceholder{
	
	/**
	 * Read by getChannel and cleared by setCallback before each reload.
	 */
	List<ChannelInfo> channelList;
	/**
	 * Stored by setCallback, which also triggers a fresh first-page load.
	 */
	PrevueCallback callback;
	/**
	 * Left null when the constructor received null params, and startSearch and setCallback then
	 * throw NullPointerException, so both require params.
	 */
	TvSearchLoader dataLoader;
	SubListLoader channelListLoader;
	/**
	 * Stored by startSearch on every call, replacing any earlier binder.
	 */
	ResultItemBinder viewListener;
	int totalCount = 0;
	boolean rawMode = false;
	 String keyword = "";
	 OrderDetail searchParams;
	 
	 /**
	  * rawMode arrives as a Boolean and is unboxed into the field, so passing null throws
	  * NullPointerException. Both loaders are set to raw mode regardless of the rawMode argument.
	  */
	 public SearchChannelList(OrderDetail params, Boolean rawMode) {
		 searchParams = params;
		 this.rawMode = rawMode;
	    	channelList = new ArrayList<ChannelInfo>();
	    	channelListLoader = new SubListLoader(this, ChannelInfo.defaultFields());
	    	channelListLoader.setRawMode(true);
	    	
			if (searchParams != null) {
				dataLoader = new TvSearchLoader(this, defaultFields());
			   	// The search loader's data is cleared before raw mode is set, so it starts out
			   	// empty.
			   	dataLoader.clearData();
			   	dataLoader.setRawMode(true);
			}
	 }
	 
     /**
      * RawData is the single field requested from the search loader.
      */
     public static List<String> defaultFields() {
     	List<String> fieldList = new ArrayList<String>();
     	fieldList.add("RawData");
     	return fieldList;
     }
     @SuppressWarnings("unchecked")
 	public static Map<String, Object> parseSearchJson(String strResponseJson, List<Map<String, Object>> listItem){
 		Logger.debug("SearchChannelList", "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
 		Map<String, Object> mapResult = null;
         if (StringUtils.isEmpty(strResponseJson)) {
        	 Logger.error("SearchChannelList", "strResponseJson is null");
         } else {
        	Logger.debug("SearchChannelList", "strResponseJson:" + strResponseJson);
     		mapResult = new HashMap<String, Object>();
     		JSONObject jsonobjectJo;
 			try {
 				 jsonobjectJo = new JSONObject(strResponseJson);

                 // ErrorCode, TotalHits and TotalPages must be JSON integers; a string value fails
                 // the Integer cast, and the method returns null.
                 int intReturnCode = (Integer)jsonobjectJo.get("ErrorCode") ;
                 mapResult.put("ErrorCode", intReturnCode);
                 Logger.debug("SearchChannelList", "intReturnCode:" + intReturnCode);

                 String strMsg = (String)jsonobjectJo.get("Description");
                 mapResult.put("Description", strMsg);
                 Logger.debug("SearchChannelList", "strMsg:" + strMsg);
                 // The -1 is only a placeholder, overwritten before any use on the success path.
                 int totalcount = -1;
                 if (0 == intReturnCode) {
                	 
                	 totalcount = (Integer)jsonobjectJo.get("TotalHits") ; 
                	 
                	 
 	                 mapResult.put("TotalHits", totalcount);
 	                 
                     Logger.debug("SearchChannelList", "totalcount: " + totalcount);

                     // With zero hits, the summary map itself becomes the single entry in
                     // listItem, with TotalHits 0.
                     if (totalcount <= 0) {
                    	 Logger.error("SearchChannelList", "totalcount <= 0");
                         mapResult.put("TotalHits", 0);
                         listItem.add(mapResult);
                     }
                     else{
                         // TotalPages is only logged, but if it is absent, get throws and the
                         // whole parse fails.
                         int intPageNum = (Integer)jsonobjectJo.get("TotalPages") ; 
                         Logger.debug("SearchChannelList", "intPageNum: " + intPageNum);

                         // every field is a parallel array indexed like ContentCode
                         JSONArray jsonarrayItem = jsonobjectJo.getJSONArray("ContentCode");
     	                 // The row count comes from the length of ContentCode, not from TotalHits,
     	                 // which keeps the server's figure; for example, TotalHits 40 with a
     	                 // 10-element ContentCode yields 10 maps while the summary still says 40.
     	                 totalcount = jsonarrayItem.length();
     	      	         
     	                 
     	                 // For example, ContentCode ["c1","c2"] with ContentName ["A","B"] gives
     	                 // {ContentCode c1, ContentName A} and {ContentCode c2, ContentName B}. A
     	                 // field absent from the reply is simply missing from every map, whereas
     	                 // an array shorter than ContentCode makes getString(i) throw and fails
     	                 // the whole parse.
     	                 for (int i=0; i< totalcount; i++) {
                             Map<String, Object> mapItem = new HashMap<String, Object>();
                             if(jsonobjectJo.has("ContentCode"))
                            	 mapItem.put("ContentCode", jsonobjectJo.getJSONArray("ContentCode").getString(i));
                             if(jsonobjectJo.has("ContentName")){
                            	 mapItem.put("ContentName", jsonobjectJo.getJSONArray("ContentName").getString(i));
	                        	 Logger.debug("SearchChannelList", "contentname: " + jsonobjectJo.getJSONArray("ContentName").getString(i));
                             }
                             if(jsonobjectJo.has("ContentType"))
                             	mapItem.put("ContentType", jsonobjectJo.getJSONArray("ContentType").getString(i));
                             if(jsonobjectJo.has("SubType"))
                             	mapItem.put("SubType", jsonobjectJo.getJSONArray("SubType").getString(i));
                             if(jsonobjectJo.has("SubjectCode")){
                             	mapItem.put("SubjectCode", jsonobjectJo.getJSONArray("SubjectCode").getString(i));
	                        	 Logger.debug("SearchChannelList", "columncode: " + jsonobjectJo.getJSONArray("SubjectCode").getString(i));
                             }
                             if(jsonobjectJo.has("SubjectName"))
                             	mapItem.put("SubjectName", jsonobjectJo.getJSONArray("SubjectName").getString(i));
                             if(jsonobjectJo.has("ChannelCode")){
                             	mapItem.put("ChannelCode", jsonobjectJo.getJSONArray("ChannelCode").getString(i));
	                        	 Logger.debug("SearchChannelList", "channelcode: " + jsonobjectJo.getJSONArray("ChannelCode").getString(i));
                             }
                             if(jsonobjectJo.has("ChannelName"))
                             	mapItem.put("ChannelName", jsonobjectJo.getJSONArray("ChannelName").getString(i));
                             if(jsonobjectJo.has("ProgramCode"))
                             	mapItem.put("ProgramCode", jsonobjectJo.getJSONArray("ProgramCode").getString(i));
                             if(jsonobjectJo.has("StartTime"))
                             	mapItem.put("StartTime", jsonobjectJo.getJSONArray("StartTime").getString(i));
                             if(jsonobjectJo.has("EndTime"))
                             	mapItem.put("EndTime", jsonobjectJo.getJSONArray("EndTime").getString(i));
                             if(jsonobjectJo.has("RatingId"))
                             	mapItem.put("RatingId", jsonobjectJo.getJSONArray("RatingId").getString(i));
                             if(jsonobjectJo.has("CpCode"))
                             	mapItem.put("CpCode", jsonobjectJo.getJSONArray("CpCode").getString(i));
                             if(jsonobjectJo.has("CpName"))
                             	mapItem.put("CpName", jsonobjectJo.getJSONArray("CpName").getString(i));
                             if(jsonobjectJo.has("PostFileList"))
                             {
                            	 // A non-empty name is trimmed, stripped of every semicolon and
                            	 // given the poster path, so " a.jpg;" becomes
                            	 // "../images/poster/a.jpg". An empty name is stored as an empty
                            	 // string rather than left out.
                            	 String strJson = jsonobjectJo.getJSONArray("PostFileList").getString(i);
 	                        	if (!StringUtils.isEmpty(strJson)) {
 	                        		strJson = "../images/poster/" + strJson.trim().replace(";", "");
 	                        		mapItem.put("PostFileList", strJson);
 	                        	}
 	                        	else{
	                        		mapItem.put("PostFileList", "");
	                        	}
                             }
                             if(jsonobjectJo.has("ContentName_KeyWords"))
                             	mapItem.put("ContentName_KeyWords", jsonobjectJo.getJSONArray("ContentName_KeyWords").getString(i));
                             if(jsonobjectJo.has("Reduplicate"))
                             	mapItem.put("Reduplicate", jsonobjectJo.getJSONArray("Reduplicate").getString(i));
                             if(jsonobjectJo.has("BitRate"))
                             	mapItem.put("BitRate", jsonobjectJo.getJSONArray("BitRate").getString(i));
                             if(jsonobjectJo.has("SeriesNum"))
                             	mapItem.put("SeriesNum", jsonobjectJo.getJSONArray("SeriesNum").getString(i));
                             if(jsonobjectJo.has("Actor"))
                             	mapItem.put("Actor", jsonobjectJo.getJSONArray("Actor").getString(i));
                             if(jsonobjectJo.has("UtcStartTime"))
                             	mapItem.put("UtcStartTime", jsonobjectJo.getJSONArray("UtcStartTime").getString(i));
                             if(jsonobjectJo.has("UtcEndTime"))
                             	mapItem.put("UtcEndTime", jsonobjectJo.getJSONArray("UtcEndTime").getString(i));
                             if(jsonobjectJo.has("ContentNameHead"))
                             	mapItem.put("ContentNameHead", jsonobjectJo.getJSONArray("ContentNameHead").getString(i));
                             if(jsonobjectJo.has("MediaServices"))
                             	mapItem.put("MediaServices", jsonobjectJo.getJSONArray("MediaServices").getString(i));
                             if(jsonobjectJo.has("MediaService"))
                             	mapItem.put("MediaService", jsonobjectJo.getJSONArray("MediaService").getString(i));
                             if(jsonobjectJo.has("MarkFileName"))
                             {
                            	 // Handled like PostFileList but with the markurl path, so
                            	 // "m.png;" becomes "../images/markurl/m.png" and an empty name is
                            	 // stored as an empty string.
                            	 String strJson = jsonobjectJo.getJSONArray("MarkFileName").getString(i);
 	                        	if (!StringUtils.isEmpty(strJson)) {
 	                        		strJson = "../images/markurl/" + strJson.trim().replace(";", "");
 	                        		mapItem.put("MarkFileName", strJson);
 	                        	}
 	                        	else{
	                        		mapItem.put("MarkFileName", "");
	                        	}
                             }
                             if(jsonobjectJo.has("VideoCode"))
                             	mapItem.put("VideoCode", jsonobjectJo.getJSONArray("VideoCode").getString(i));
                             if(jsonobjectJo.has("EpisodeTitle"))
                             	mapItem.put("EpisodeTitle", jsonobjectJo.getJSONArray("EpisodeTitle").getString(i));
                             if(jsonobjectJo.has("Genre"))
                             	mapItem.put("Genre", jsonobjectJo.getJSONArray("Genre").getString(i));
                             if(jsonobjectJo.has("SubGenre"))
                             	mapItem.put("SubGenre", jsonobjectJo.getJSONArray("SubGenre").getString(i));
                             if(jsonobjectJo.has("ReleaseYear"))
                             	mapItem.put("ReleaseYear", jsonobjectJo.getJSONArray("ReleaseYear").getString(i));
                             if(jsonobjectJo.has("ElapsedTime"))
                             	mapItem.put("ElapsedTime", jsonobjectJo.getJSONArray("ElapsedTime").getString(i));
                             if(jsonobjectJo.has("PrevueCode"))
                             	mapItem.put("PrevueCode", jsonobjectJo.getJSONArray("PrevueCode").getString(i));
                             if(jsonobjectJo.has("CountryName"))
                             	mapItem.put("CountryName", jsonobjectJo.getJSONArray("CountryName").getString(i));
                             if(jsonobjectJo.has("Director"))
                             	mapItem.put("Director", jsonobjectJo.getJSONArray("Director").getString(i));
                             if(jsonobjectJo.has("SupColumnName"))
                             	mapItem.put("SupColumnName", jsonobjectJo.getJSONArray("SupColumnName").getString(i));
                             if(jsonobjectJo.has("ValidTime"))
                             	mapItem.put("ValidTime", jsonobjectJo.getJSONArray("ValidTime").getString(i));                             
                             if(jsonobjectJo.has("Definition"))
                             	mapItem.put("Definition", jsonobjectJo.getJSONArray("Definition").getString(i));                             
                             if(jsonobjectJo.has("Usermixnum"))
                             	mapItem.put("Usermixnum", jsonobjectJo.getJSONArray("Usermixnum").getString(i));                             
                             if(jsonobjectJo.has("TopPick"))
                             	mapItem.put("TopPick", jsonobjectJo.getJSONArray("TopPick").getString(i));                             
                             // Each map is added once all present columns are copied, keeping
                             // listItem in the same order as ContentCode.
                             listItem.add(mapItem);
                         }
                     }     	                 

                 } else {
                	 // A non-zero ErrorCode gives the same shape as zero hits: TotalHits 0, with
                	 // the summary map as the single list entry.
                	 Logger.error("SearchChannelList", "the json String is error.strMsg:" + strMsg);
     				 mapResult.put("TotalHits", 0);
                     listItem.add(mapResult);
                 }
 			} catch (Exception e) {
 				e.printStackTrace();
 				// Any exception discards the summary, but rows already appended to listItem stay
 				// there.
 				mapResult = null;
 				Logger.error("SearchChannelList", "Failed to parse jason:" + strResponseJson);
 			}
         }

         return mapResult;
 	}
     
     /**
      * Renames one parseSearchJson row to lower-case channel keys; channelname comes from
      * ContentName rather than ChannelName, and mediacode from CpCode. Keys missing from values
      * are stored with null values. Every value is cast to String, so a non-String value throws
      * ClassCastException. Columns not listed here, such as ChannelName or PostFileList, are
      * dropped.
      */
     Map<String, Object> toChannelMap(Map<String, Object> values) {
    	 Map<String, Object> item = new HashMap<String, Object>();
    	 item.put("channeltype", (String)values.get("ContentType"));
    	 item.put("columncode", (String)values.get("SubjectCode"));
    	 item.put("columnname", (String)values.get("SubjectName"));
    	 item.put("channelcode", (String)values.get("ChannelCode"));
    	 item.put("channelname", (String)values.get("ContentName"));
    	 item.put("begintime", (String)values.get("StartTime"));
    	 item.put("endtime", (String)values.get("EndTime"));
    	 item.put("ratingid", (String)values.get("RatingId"));
    	 item.put("mediacode", (String)values.get("CpCode"));
    	 item.put("bitrate", (String)values.get("BitRate"));
    	 item.put("mediaservices", (String)values.get("MediaServices"));
    	 item.put("mediaservice", (String)values.get("MediaService"));
    	 item.put("filename", (String)values.get("MarkFileName"));
    	 item.put("definition", (String)values.get("Definition"));
    	 item.put("usermixno", (String)values.get("Usermixnum"));
    	 return item;
     }
     
	/**
	 * Returns null for a null list, a negative index or an index at or past the size, logging the
	 * same message in each case.
	 */
	public ChannelInfo getChannel(int index) {
		ChannelInfo info = null;
		if (channelList != null && index >= 0 && index < channelList.size()) {
			info = channelList.get(index);
		} else {
			Logger.error("SearchChannelList", "mChannelList is null");
		}
		return info;
	}
	
	/**
	 * Stores the binder first, then asks dataLoader for page pageNo into holder; dataLoader must
	 * exist, that is, the constructor must have received params.
	 */
	public void startSearch(int pageNo, ViewHolder holder, ResultItemBinder viewListener) {
		this.viewListener = viewListener;
		dataLoader.getItem(pageNo, holder);
	}
	
	/**
	 * The old channels and the loader's data are cleared before loadFirstPage, so results of an
	 * earlier search do not mix with the new first page. Setting a callback therefore always
	 * restarts the search.
	 */
	public void setCallback(PrevueCallback callback) {
		this.callback = callback;
		if(null != this.channelList)
		{
			this.channelList.clear();
		}
		dataLoader.clearData();
		dataLoader.loadFirstPage();
	}
	
	/**
	 * Returns the stored count, which starts at 0.
	 */
	public int getTotalCount() {
		return totalCount;
	}
}
