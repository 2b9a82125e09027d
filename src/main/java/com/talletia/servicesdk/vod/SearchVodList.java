/*
 * Holds the result of a VOD search and parses the server's search reply. The static
 * parseSearchResponse turns a reply whose item fields are parallel JSON arrays into one map per
 * item, which it appends to a list the caller supplies. It returns a separate status map with the
 * error code, description and hit count. An instance wraps a SearchVodListLoader built from the
 * request parameters and the "RawData" key list, and reports counts and items through it.
 * setListener clears both vodList and the loader and then loads the first page; loadVod later asks
 * the loader for single items and keeps the latest selection callback.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.epg.model.OrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 点播节目搜索数据
 */
public class SearchVodList
{

    /**
     * 点播节目数据列表
     */
    List<ServiceInfo> vodList;
    /**
     * Created only when the constructor gets non-null request parameters; otherwise it stays null
     * and getCount reports 0.
     */
    private SearchVodListLoader vodLoader;

    /**
     * 查询参数
     */
    OrderDetail requestParams;

    int totalCount = 0;
    /**
     * Error callback stored by setListener; each call to that method replaces it.
     */
    RequestErrorListener listener;
    /**
     * Selection callback for the most recent loadVod call; each call overwrites it.
     */
    DetailSelectListener callback;

    public SearchVodList(OrderDetail requestParams)
    {
        this.requestParams = requestParams;
        vodList = new ArrayList<ServiceInfo>();
        // With null parameters no loader is made, and loadVod and setListener use vodLoader
        // directly, so both expect this object to have been built with non-null parameters.
        if (this.requestParams != null)
        {
            // The loader is handed this object and the one-element key list from getRawDataKeys.
            vodLoader = new SearchVodListLoader(this, getRawDataKeys());
            // 清空数据
            vodLoader.clearData();
            vodLoader.setRawMode(true);
        }
    }

    /**
     * 点播列表返回JSON字符串解析，返回值中只包含错误码、描述和总数
     * 
     * @param strResponseJson String
     * @param sstrResponseJson2 传入 List<Map<String,Object>> list, 用来得到节目列表
     * @return Map<String,Object>
     */
    public static Map<String, Object> parseSearchResponse(String strResponseJson,
            List<Map<String, Object>> sstrResponseJson2)
    {
        Logger.debug("SearchVoDList", "analysisSearchCommonJson start. strResponseJson = "
                + strResponseJson);
        // Empty input returns null and leaves the caller's list untouched, unlike the error and
        // zero-hit cases below, which both return a map and also add it to the list.
        if (StringUtils.isEmpty(strResponseJson))
        {
            Logger.error("SearchVoDList", "strResponseJson is null");
            return null;
        }

        Logger.debug("SearchVoDList", "strResponseJson:" + strResponseJson);
        Map<String, Object> result = new HashMap<String, Object>();
        try
        {
            JSONObject rootJsn = new JSONObject(strResponseJson);
            // get returns the stored JSON value as it is, so a missing key throws, and a value
            // that is not an Integer (a quoted "0", or a number too large for int) fails the cast;
            // both end in the catch block and a null return.
            int intReturnCode = (Integer) rootJsn.get("ErrorCode");
            result.put("ErrorCode", intReturnCode);
            Logger.debug("SearchVoDList", "intReturnCode:" + intReturnCode);
            String strMsg = (String) rootJsn.get("Description");
            result.put("Description", strMsg);
            Logger.debug("SearchVoDList", "strMsg:" + strMsg);
            // On a non-zero code the status map itself, with TotalHits forced to 0, is added to
            // the caller's list, so that list then holds one status entry instead of item maps.
            if (intReturnCode != 0)
            {
                Logger.error("SearchVoDList", "the json String is error." + "strMsg:" + strMsg);
                result.put("TotalHits", 0);
                sstrResponseJson2.add(result);
                return result;
            }
            // 先判断，是否为空，如果为空,直接传出
            int totalcount = (Integer) rootJsn.get("TotalHits");
            result.put("TotalHits", totalcount);
            Logger.debug("SearchVoDList", "totalcount: " + totalcount);
            // A zero or negative hit count takes the same path as an error code: TotalHits is
            // stored as 0 and the status map is added to the list; for example a TotalHits of -1
            // comes back as 0.
            if (totalcount <= 0)
            {
                Logger.error("SearchVoDList", "totalcount <= 0");
                result.put("TotalHits", 0);
                sstrResponseJson2.add(result);
                return result;
            }
            // The page count is read only for logging, but a missing TotalPages key still throws
            // and makes the whole call return null.
            int intPageNum = (Integer) rootJsn.get("TotalPages");
            Logger.debug("SearchVoDList", "intPageNum: " + intPageNum);
            // The length of the ContentCode array sets the number of items, and every other field
            // array is read at the same index i, so a field array shorter than ContentCode makes
            // getString(i) throw. Maps added on earlier iterations stay in the caller's list even
            // though the method then returns null.
            int arrayLength = rootJsn.getJSONArray("ContentCode").length();
            for (int i = 0; i < arrayLength; i++)
            {
                // Each item gets only the keys whose arrays exist at the top level of the reply;
                // an absent array leaves its key out of the map entirely instead of mapping it to
                // null.
                Map<String, Object> child = new HashMap<String, Object>();
                if (rootJsn.has("ContentCode"))
                {
                    child.put("ContentCode",
                            rootJsn.getJSONArray("ContentCode").getString(i));
                }
                if (rootJsn.has("ContentName"))
                {
                    child.put("ContentName",
                            rootJsn.getJSONArray("ContentName").getString(i));
                }
                if (rootJsn.has("ContentType"))
                {
                    child.put("ContentType",
                            rootJsn.getJSONArray("ContentType").getString(i));
                }
                if (rootJsn.has("SubType"))
                {
                    child.put("SubType",
                            rootJsn.getJSONArray("SubType").getString(i));
                }
                if (rootJsn.has("SubjectCode"))
                {
                    child.put("SubjectCode",
                            rootJsn.getJSONArray("SubjectCode").getString(i));
                }
                if (rootJsn.has("SubjectName"))
                {
                    child.put("SubjectName",
                            rootJsn.getJSONArray("SubjectName").getString(i));
                }
                if (rootJsn.has("ChannelCode"))
                {
                    child.put("ChannelCode",
                            rootJsn.getJSONArray("ChannelCode").getString(i));
                }
                if (rootJsn.has("ChannelName"))
                {
                    child.put("ChannelName",
                            rootJsn.getJSONArray("ChannelName").getString(i));
                }
                if (rootJsn.has("ProgramCode"))
                {
                    child.put("ProgramCode",
                            rootJsn.getJSONArray("ProgramCode").getString(i));
                }
                if (rootJsn.has("StartTime"))
                {
                    child.put("StartTime",
                            rootJsn.getJSONArray("StartTime").getString(i));
                }
                if (rootJsn.has("EndTime"))
                {
                    child.put("EndTime",
                            rootJsn.getJSONArray("EndTime").getString(i));
                }
                if (rootJsn.has("RatingId"))
                {
                    child.put("RatingId",
                            rootJsn.getJSONArray("RatingId").getString(i));
                }
                if (rootJsn.has("CpCode"))
                {
                    child.put("CpCode",
                            rootJsn.getJSONArray("CpCode").getString(i));
                }
                if (rootJsn.has("CpName"))
                {
                    child.put("CpName",
                            rootJsn.getJSONArray("CpName").getString(i));
                }
                if (rootJsn.has("PostFileList"))
                {
                    // An empty poster list is stored as "", so the key is present whenever the
                    // reply carries the PostFileList array.
                    String postFileList = rootJsn.getJSONArray("PostFileList").getString(i);
                    if (!StringUtils.isEmpty(postFileList))
                    {
                        child.put("PostFileList", postFileList);
                    }
                    else
                    {
                        child.put("PostFileList", "");
                    }
                }
                if (rootJsn.has("ContentName_KeyWords"))
                {
                    child.put("ContentName_KeyWords",
                            rootJsn.getJSONArray("ContentName_KeyWords").getString(i));
                }
                if (rootJsn.has("Reduplicate"))
                {
                    child.put("Reduplicate",
                            rootJsn.getJSONArray("Reduplicate").getString(i));
                }
                if (rootJsn.has("BitRate"))
                {
                    child.put("BitRate",
                            rootJsn.getJSONArray("BitRate").getString(i));
                }
                if (rootJsn.has("SeriesNum"))
                {
                    child.put("SeriesNum",
                            rootJsn.getJSONArray("SeriesNum").getString(i));
                }
                if (rootJsn.has("Actor"))
                {
                    child.put("Actor",
                            rootJsn.getJSONArray("Actor").getString(i));
                }
                if (rootJsn.has("UtcStartTime"))
                {
                    child.put("UtcStartTime",
                            rootJsn.getJSONArray("UtcStartTime").getString(i));
                }
                if (rootJsn.has("UtcEndTime"))
                {
                    child.put("UtcEndTime",
                            rootJsn.getJSONArray("UtcEndTime").getString(i));
                }
                if (rootJsn.has("ContentNameHead"))
                {
                    child.put("ContentNameHead",
                            rootJsn.getJSONArray("ContentNameHead").getString(i));
                }
                if (rootJsn.has("MediaServices"))
                {
                    child.put("MediaServices",
                            rootJsn.getJSONArray("MediaServices").getString(i));
                }
                if (rootJsn.has("MediaService"))
                {
                    child.put("MediaService",
                            rootJsn.getJSONArray("MediaService").getString(i));
                }
                if (rootJsn.has("MarkFileName"))
                {
                    // A non-empty mark file name is trimmed, stripped of every semicolon and
                    // prefixed with a relative image path: " hd.png; " becomes
                    // "../images/markurl/hd.png".
                    String markFileName = rootJsn.getJSONArray("MarkFileName").getString(i);
                    if (!StringUtils.isEmpty(markFileName))
                    {
                        child.put("MarkFileName", "../images/markurl/"
                                + markFileName.trim().replace(";", ""));
                    }
                    else
                    {
                        child.put("MarkFileName", "");
                    }
                }
                if (rootJsn.has("VideoCode"))
                {
                    child.put("VideoCode",
                            rootJsn.getJSONArray("VideoCode").getString(i));
                }
                if (rootJsn.has("EpisodeTitle"))
                {
                    child.put("EpisodeTitle",
                            rootJsn.getJSONArray("EpisodeTitle").getString(i));
                }
                if (rootJsn.has("Genre"))
                {
                    child.put("Genre",
                            rootJsn.getJSONArray("Genre").getString(i));
                }
                if (rootJsn.has("SubGenre"))
                {
                    child.put("SubGenre",
                            rootJsn.getJSONArray("SubGenre").getString(i));
                }
                if (rootJsn.has("ReleaseYear"))
                {
                    child.put("ReleaseYear",
                            rootJsn.getJSONArray("ReleaseYear").getString(i));
                }
                if (rootJsn.has("ElapsedTime"))
                {
                    child.put("ElapsedTime",
                            rootJsn.getJSONArray("ElapsedTime").getString(i));
                }
                if (rootJsn.has("PrevueCode"))
                {
                    child.put("PrevueCode",
                            rootJsn.getJSONArray("PrevueCode").getString(i));
                }
                if (rootJsn.has("CountryName"))
                {
                    child.put("CountryName",
                            rootJsn.getJSONArray("CountryName").getString(i));
                }
                if (rootJsn.has("Director"))
                {
                    child.put("Director",
                            rootJsn.getJSONArray("Director").getString(i));
                }
                if (rootJsn.has("SupColumnName"))
                {
                    child.put("SupColumnName",
                            rootJsn.getJSONArray("SupColumnName").getString(i));
                }
                if (rootJsn.has("ValidTime"))
                {
                    child.put("ValidTime",
                            rootJsn.getJSONArray("ValidTime").getString(i));
                }
                if (rootJsn.has("Definition"))
                {
                    child.put("Definition",
                            rootJsn.getJSONArray("Definition").getString(i));
                }
                if (rootJsn.has("Usermixnum"))
                {
                    child.put("Usermixnum",
                            rootJsn.getJSONArray("Usermixnum").getString(i));
                }
                if (rootJsn.has("TopPick"))
                {
                    child.put("TopPick",
                            rootJsn.getJSONArray("TopPick").getString(i));
                }
                // Appended once per index, so a full pass grows the caller's list by exactly
                // arrayLength entries and adds no status map.
                sstrResponseJson2.add(child);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.error("SearchVoDList", "Failed to parse jason:" + strResponseJson);
            return null;
        }

        // The returned map carries only ErrorCode, Description and TotalHits; the items reach the
        // caller solely through the list argument.
        return result;
    }

    /**
     * Renames one parsed item's keys to lowercase keys, the form ProgramInfo's constructor reads:
     * for example ContentName becomes programname and SubjectCode becomes columncode. Keys absent
     * from the source map are stored with null values. Item keys such as ContentType, StartTime
     * and MarkFileName are not carried over.
     */
    Map<String, Object> toProgramMap(Map<String, Object> sourceMap)
    {
        Map<String, Object> programMap = new HashMap<String, Object>();
        // The String casts hold for maps built by parseSearchResponse, which stores only strings;
        // a non-String value would throw ClassCastException.
        programMap.put("contentcode", (String) sourceMap.get("ContentCode"));
        programMap.put("programname", (String) sourceMap.get("ContentName"));
        programMap.put("columncode", (String) sourceMap.get("SubjectCode"));
        programMap.put("programcode", (String) sourceMap.get("ProgramCode"));
        programMap.put("ratingid", (String) sourceMap.get("RatingId"));
        programMap.put("cpcode", (String) sourceMap.get("CpCode"));
        programMap.put("cpname", (String) sourceMap.get("CpName"));
        programMap.put("posterfilelist", (String) sourceMap.get("PostFileList"));
        programMap.put("bitrate", (String) sourceMap.get("BitRate"));
        programMap.put("seriesnum", (String) sourceMap.get("SeriesNum"));
        programMap.put("actor", (String) sourceMap.get("Actor"));
        programMap.put("mediaservices", (String) sourceMap.get("MediaServices"));
        programMap.put("mediaservice", (String) sourceMap.get("MediaService"));
        programMap.put("videocode", (String) sourceMap.get("VideoCode"));
        programMap.put("episodetitle", (String) sourceMap.get("EpisodeTitle"));
        programMap.put("genre", (String) sourceMap.get("Genre"));
        programMap.put("subgenre", (String) sourceMap.get("SubGenre"));
        programMap.put("elapsedtime", (String) sourceMap.get("ElapsedTime"));
        programMap.put("countryname", (String) sourceMap.get("CountryName"));
        programMap.put("director", (String) sourceMap.get("Director"));
        // SubType goes out under the programtype key, not under a subtype key.
        programMap.put("programtype", (String) sourceMap.get("SubType"));
        return programMap;
    }

    /**
     * 点播列表请求的原始JSON的参数，用于解析 { "RawData":"xxxxxxx" }
     * 
     * @return List<String>
     */
    public static List<String> getRawDataKeys()
    {
        // A fresh list is built on every call, so a caller may change it without affecting later
        // calls.
        List<String> ret = new ArrayList<String>();
        ret.add("RawData");
        return ret;
    }

    /**
     * 点播节目个数
     * 
     * @return int
     */
    public int getCount()
    {
        // The count comes from the loader rather than from vodList.size(), and is 0 when no loader
        // was made.
        if (null != vodLoader)
        {
            return vodLoader.getCount();
        }
        return 0;
    }

    /**
     * 获取某个位置的点播视频
     * 
     * @param pos int
     * @return ServiceInfo
     */
    public ServiceInfo getVodAt(int pos)
    {
        // Rejects negative positions and positions at or past the end: with three items, pos 3
        // returns null. An out-of-range position writes the same log message as a missing list.
        if (vodList != null && pos >= 0 && pos < vodList.size())
        {
            return vodList.get(pos);
        }
        Logger.error("SearchVoDList", "mVodList is null");
        return null;
    }

    /**
     * 提示适配器加载视频数据
     * 
     * @param pos int
     * @param holder ViewHolder
     * @param listener DetailSelectListener
     */
    public void loadVod(int pos, ViewHolder holder, DetailSelectListener listener)
    {
        // The callback field is replaced before getItem runs, so it already refers to this
        // listener during that call.
        callback = listener;
        vodLoader.getItem(pos, holder);
    }

    /**
     * 设置请求错误回调函数，并触发开始加载视频数据
     * 
     * @param listener RequestErrorListener
     */
    public void setListener(RequestErrorListener listener)
    {
        this.listener = listener;
        if (vodList != null)
        {
            // Clearing both vodList and the loader before loadFirstPage keeps results from an
            // earlier load out of the new first page; each call restarts the list from its first
            // page.
            vodList.clear();
        }
        vodLoader.clearData();
        vodLoader.loadFirstPage();
    }
}
