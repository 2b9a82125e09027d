/*
 * Holds the state of one recommendation query and the program list it yields. The constructor
 * creates a raw-mode RecommendListDataLoader, which reads request, writes url, items and
 * totalCount, and reports through listener and errorListener. Loading starts when setErrorListener
 * is called, not at construction. parseResponse converts the service's JSON into one map per
 * program for that loader. loadVodList runs a separate query through a new VodListCallback on each
 * call.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.servicesdk.loader.BatchStarLevelLoader;
import com.talletia.servicesdk.vod.model.ContentDetailInfo;
import com.talletia.servicesdk.vod.model.ProgramInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 推荐数据操作类
 * 
 */
public class RecommendVodList
{
    /**
     * 数据加载类
     */
    private RecommendListDataLoader loader;

    /**
     * 服务请求参数
     */
    ContentDetailInfo request;

    /**
     * 服务返回参数
     */
    List<ProgramInfo> items;

    /**
     * 响应总条数
     */
    int totalCount;

    /**
     * 服务请求URL
     */
    String url = "";

    /**
     * 回调接口
     */
    DetailCallback listener;

    /**
     * 错误回调
     */
    ErrorListener2 errorListener;

    /**
     * 构造函数
     * 
     * @param req
     *            请求参数
     */
    public RecommendVodList(ContentDetailInfo req)
    {
        //参数请求设为成员
        request = req;

        //返回参数设置空数组
        items = new ArrayList<ProgramInfo>();

        //加载数据
        if (null != request)
        {
            // The loader exists only when a request was given; with a null request getCount
            // returns 0 and setErrorListener loads nothing.
            loader = new RecommendListDataLoader(this, getRequestKeys());
            loader.clearData();
            // Raw mode goes with the single RawData key from getRequestKeys, which parseRawResult
            // reads back from the result map.
            loader.setRawMode(true);
        }    
                    
    }

    /**
     * 解析json格式函数，解析结果放入列表
     * 
     * return 0表示成功，否则为错误码
     */
    final int parseResponse(String strResponseJson,
            List<Map<String, Object>> mapListResult)
    {
        // Returns 0 on success, IdGenerator.generateId(1550, 2) for an empty string and
        // IdGenerator.generateId(1550, 4) for any parse failure.
        final String TAG = "VodListFromRecommendServer";
        if (StringUtils.isEmpty(strResponseJson))
        {
            Logger.error(TAG, "strResponseJson is null");
            return (IdGenerator.generateId(1550, 2));
        }
        else
        {
            Logger.debug(TAG, "strResponseJson:" + strResponseJson);
        }

        try
        {
            JSONObject jsonObj = new JSONObject(strResponseJson);
            
            // rec_num must be a JSON integer: any other type fails the cast, and the catch below
            // turns that into the parse error code. totalCount is set before the array is read, so
            // it keeps this value even if parsing fails later.
            totalCount = (Integer) jsonObj.get("rec_num");
            Logger.debug(TAG, "mTotalCount: " + totalCount);
            
  
            
            // Every programInfo entry must have all the fields read below; one missing field
            // aborts the whole parse, and entries already added stay in mapListResult.
            int len=jsonObj.getJSONArray("programInfo").length();
            
            for(int i=0;i<len;i++)
            {
                JSONObject item = jsonObj.getJSONArray("programInfo").getJSONObject(i);
                Map<String, Object> tempMap = new HashMap<String, Object>();
                
                tempMap.put("bocode", StringUtils.valueOf(item.getString("bocode")));
                tempMap.put("cpcode", StringUtils.valueOf(item.getString("cpcode")));
                tempMap.put("cpname", StringUtils.valueOf(item.getString("cpname")));    
                tempMap.put("langtype", StringUtils.valueOf(item.getString("langtype")));  
                tempMap.put("mediaservices", StringUtils.valueOf(item.getString("mediaservices")));      
                tempMap.put("programcode", StringUtils.valueOf(item.getString("programcode")));  
                tempMap.put("seriesprogramcode", StringUtils.valueOf(item.getString("seriesprogramcode")));      
                tempMap.put("columncode", StringUtils.valueOf(item.getString("columncode")));  
                tempMap.put("columnname", StringUtils.valueOf(item.getString("columnname")));      
                tempMap.put("contenttype", StringUtils.valueOf(item.getString("contenttype")));
                tempMap.put("contentcode", StringUtils.valueOf(item.getString("contentcode")));      
                tempMap.put("contentname", StringUtils.valueOf(item.getString("contentname"))); 
                tempMap.put("programname", StringUtils.valueOf(item.getString("programname")));      
                String strPosterFileList=StringUtils.valueOf(item.getString("posterfilelist"));
                Logger.debug(TAG, "strPosterFileList: " + strPosterFileList);
                tempMap.put("posterfilelist", strPosterFileList); 
                tempMap.put("onlinetime", StringUtils.valueOf(item.getString("onlinetime")));      
                
                mapListResult.add(tempMap);
            }
            
            
         }
        catch (Exception e)
        {
            e.printStackTrace();
            
            Logger.error(TAG, "Failed to parse jason:" + strResponseJson);
            return (IdGenerator.generateId(1550, 4));
        }
            
        return 0;
    }

    /**
     * 请求关键字获取
     * 
     * return 请求关键字key集合
     */
    public static List<String> getRequestKeys()
    {
        // RawData is the only key requested, and parseRawResult reads the response under this same
        // key.
        List<String> keyArray = new ArrayList<String>();
        keyArray.add("RawData");
        return keyArray;
    }
    
    /**
     * 获取数据实体
     * 
     * @param index
     *            请求下标
     * return 返回数据实体
     */
    public ProgramInfo getItem(int index)
    {
        // A negative or out-of-range index, including any index before the first load, returns
        // null after logging.
        if (items != null && index >= 0 && index < items.size())
        {
            return items.get(index);
        }
        else
        {
            Logger.error("VodListFromRecommendServer", "mRecommendVodList is null");
            return null;
        }
    }

    public void setErrorListener(ErrorListener2 listener)
    {
        // Setting the error listener also restarts loading: items are cleared and the first page
        // is requested, so the listener is in place before any failure is reported.
        errorListener = listener;

        if (items != null)
        {
            items.clear();
        }
        
        if (loader != null)
        {
            loader.clearData();
            loader.loadFirstPage();
        }
    }

    /**
     * 数据加载
     * 
     * @param programCode 节目编码
     * @param programType 节目类型
     * @param cb 结果回调
     *            
     */
    public void loadVodList(String programCode, String programType,
            ListResultListener cb)

    {
        // This local variable shadows the loader field; each call builds a fresh VodListCallback
        // that gets this list, the program code and type, and cb.
        BatchStarLevelLoader loader = new VodListCallback(this, programCode,
                programType, cb);

        loader.setRawMode(true);
        loader.load();
    }

    public int getCount()
    {
        // Returns the loader's count, or 0 when no request was given and so no loader exists.
        if (loader != null)
        {
            return loader.getCount();
        }
        return 0;
    }
}
