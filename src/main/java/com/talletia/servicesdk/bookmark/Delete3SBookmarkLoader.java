/*
 * Builds the delete-bookmark request with message code 7012, carrying just the content code and
 * the bookmark type. setContentCode must receive a non-empty code before getRequest; otherwise
 * getRequest returns null instead of a request.
 */
package com.talletia.servicesdk.bookmark;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.BookmarkType;

import java.util.List;
import java.util.Map;

/**
 * 3S删书签数据接口对应的请求处理类<br/>
 */
public abstract class Delete3SBookmarkLoader extends CommonDataLoader {
    /**
     * No other assignment exists, so the type sent is always the program type's getValue() as
     * text.
     */
    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    public Delete3SBookmarkLoader(List<String> broadcastFilterList) {
        super(broadcastFilterList);
    }

    /**
     * 设置内容编码
     * @param contentCode
     *            内容编码
     */
    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * 3S删书签请求生成器类。
     * <p>
     * 1.重新定义3S删书签请求<br/>
     * 2.实现3S删书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        Logger.info("Delete3SBookmarkLoader", "Delete3SBookmarkLoader get request");
        tempRequest.setMsgCode(7012);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();
        // An empty content code yields null, so no parameters are built.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("Delete3SBookmarkLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
            // Cleared first so the map holds only the two keys below.
            tempRequestNameValuePairs.clear();
            tempRequestNameValuePairs.put("contentcode", contentCode);
            tempRequestNameValuePairs.put("bookmarktype", String.valueOf(bookmarkType.getValue()));
        }
        return tempRequest;
    } 
    
    @Override
    public void resetView() { 
	} 
}
