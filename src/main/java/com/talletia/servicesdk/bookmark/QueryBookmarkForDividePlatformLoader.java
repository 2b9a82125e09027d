package com.talletia.servicesdk.bookmark;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.BookmarkType;

import java.util.List;
import java.util.Map;

/**
 * 查询书签数据加载器 
 * 分平台查询书签
 */
public abstract class QueryBookmarkForDividePlatformLoader extends CommonDataLoader {

    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    private String columnCode = "";

    private String bindUserId = "";

    private String copyright = "";

    /**
     * QueryBookmarkForDividePlatformLoader 构造函数
     *
     * @param broadcastFilterList  接收包字段集
     */
    public QueryBookmarkForDividePlatformLoader(List<String> broadcastFilterList) {
        super(broadcastFilterList);
    }

    /**
     * 设置内容编码
     *
     * @param contentCode  内容编码
     */
    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * 查询书签请求生成器类。
     *<p>
     * 重新定义查询书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        Logger.info("QueryBookmarkForDividePlatformLoader", "QueryBookmarkForDividePlatformLoader get request");
        tempRequest.setMsgCode(7018);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();

        // An empty content code yields null instead of a Request.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("QueryBookmarkForDividePlatformLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
            // Cleared first so the map carries exactly the five keys below.
            tempRequestNameValuePairs.clear();
            tempRequestNameValuePairs.put("columncode", columnCode);
            tempRequestNameValuePairs.put("contentcode", contentCode);
            tempRequestNameValuePairs.put("bookmarktype", String.valueOf(bookmarkType.getValue()));
            tempRequestNameValuePairs.put("binduserid", bindUserId);
            tempRequestNameValuePairs.put("copyright", copyright);
        }
        return tempRequest;
    }


    @Override
    public void resetView() {
    }
}
