/*
 * Builds the add-bookmark request with message code 7010 for one content code. Construct it with a
 * receive-field list, then call setContentCode with a non-empty code before getRequest. Until then
 * getRequest returns null. Only the content code changes after construction, so type, limit action
 * and breakpoint always go out with their field values.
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
 * 3S加书签数据接口对应的请求处理类<br/>
 */
public abstract class Add3SBookmarkLoader extends CommonDataLoader {
    /**
     * Sent as the text of getValue() under the bookmarktype key.
     */
    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    private int breakpoint = 0;

    private String limitAction = "1";

    /**
     * Add3SBookmarkLoader 构造函数
     * 
     * @param broadcastFilterList
     *            接收包字段集
     */
    public Add3SBookmarkLoader(List<String> broadcastFilterList) {
        super(broadcastFilterList);
    }

    /**
     * 设置内容编码
     * 
     * @param contentCode
     *            内容编码
     */
    public void setContentCode(String contentCode) {
        // No check here; an empty code is caught later, in getRequest.
        this.contentCode = contentCode;
    }

    /**
     * 3S加书签请求生成器类。
     * <p>
     * 1.重新定义3S加书签请求<br/>
     * 2.实现3S加书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        Logger.info("Add3SBookmarkLoader", "Add3SBookmarkLoader get request start");
        tempRequest.setMsgCode(7010);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();
        // With an empty content code no request is built: the local is set to null and that null
        // is returned.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("Add3SBookmarkLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
            // Cleared first so the map holds exactly the five keys put below.
            tempRequestNameValuePairs.clear();
            tempRequestNameValuePairs.put("contentcode", contentCode);
            tempRequestNameValuePairs.put("bookmarktype", String.valueOf(bookmarkType.getValue()));
            tempRequestNameValuePairs.put("limitaction", limitAction);
            // The int is turned into text, e.g. 0 goes out as "0".
            tempRequestNameValuePairs.put("breakpoint", String.valueOf(breakpoint));
            tempRequestNameValuePairs.put("terminalflag", "");
        }
        return tempRequest;
    }
    
    @Override
    public void resetView() {
    }
}
