/*
 * Builds the batch delete-bookmark request with message code 7020. It sends column codes, content
 * codes, bookmark types and bound user id exactly as the strings passed to the four-argument
 * constructor. Unlike the single-item loaders, getRequest has no empty check and returns a request
 * every time. The list constructor leaves all four strings empty, and no method changes them.
 */
package com.talletia.servicesdk.bookmark;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 删除书签数据加载器(批量) 
 */
public abstract class DeleteBookmarkBatchLoader extends CommonDataLoader {

    /**
     * Held and sent as one string; this class neither splits nor checks it.
     */
    private String bookmarkTypes = "";

    private String contentCodes = "";
    
    private String columnCodes = "";

    private String bindUserId = "";

    /**
     * DeleteBookmarkBatchLoader 构造函数
     *
     * @param bookmarkTypes   书签类型
     * @param contentCodes  节目ID
     * @param columnCodes  栏目ID
     */
    public DeleteBookmarkBatchLoader(String bookmarkTypes, String contentCodes, String columnCodes,
                                     String bindUserId) {

        // Listens for returncode and errormsg via getDefaultFields.
        super(getDefaultFields());
        this.bookmarkTypes = bookmarkTypes;
        this.contentCodes = contentCodes;
        this.columnCodes = columnCodes;
        this.bindUserId = bindUserId;
        Logger.info("DeleteBookmarkBatchLoader", "DeleteBookmarkForDividePlatformLoader create constructor");
    }

    /**
     * DeleteBookmarkBatchLoader 构造函数
     *
     * @param broadcastFilterList  接收包字段集
     */
    public DeleteBookmarkBatchLoader(List<String> broadcastFilterList) {
        super(broadcastFilterList);
    }

    /**
     * 获取“删书签”数据接口的默认接收包字段集
     *
     * @return List<String> “删书签”数据接口的默认接收包字段集
     */
    public static List<String> getDefaultFields() {
        // A new list per call, so callers may modify it freely.
        List<String> tempFields = new ArrayList<>();
        tempFields.add("returncode");
        tempFields.add("errormsg");
        return tempFields;
    }

    /**
     * 删除书签请求生成器类。
     *<p>
     * 重新定义删除书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        Logger.info("DeleteBookmarkBatchLoader", "DeleteBookmarkBatchLoader get request");
        tempRequest.setMsgCode(7020);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();

        // If the params map is null, the request still goes back, with only its message code set.
        if (tempRequestNameValuePairs != null) {
            // Cleared first so the map carries exactly the four keys below.
            tempRequestNameValuePairs.clear();
            tempRequestNameValuePairs.put("columncodes", columnCodes);
            tempRequestNameValuePairs.put("contentcodes", contentCodes);
            tempRequestNameValuePairs.put("bookmarktypes", bookmarkTypes);
            tempRequestNameValuePairs.put("binduserid", bindUserId);
        }
        return tempRequest;
    }


    @Override
    public void resetView() {
    }
}
