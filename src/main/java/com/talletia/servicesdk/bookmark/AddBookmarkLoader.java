/*
 * Builds the add-bookmark request with message code 7006. The no-argument constructor listens for
 * the receive fields from getDefaultFields; the other takes the caller's list. Either way only the
 * content code can be set afterwards, and it must be non-empty before getRequest, which otherwise
 * returns null. Every other parameter goes out with its field value.
 */
package com.talletia.servicesdk.bookmark;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.BookmarkType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 书签管理Loader类：加书签<br/>
 * <p>
 * 1.重新定义加书签请求<br/> 2.实现加书签请求<br/>
 */
public abstract class AddBookmarkLoader extends CommonDataLoader {

    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    private String columnCode = "";

    private int breakpoint = 0;

    private String isShared = "0";

    private String limitAction = "1";

    /**
     * AddBookmarkLoader 构造函数
     */
    public AddBookmarkLoader() {
        // Request fields start with their defaults: program type, empty codes, breakpoint 0, shared flag
        // "0" and limit action "1".
        super(getDefaultFields());
    }

    /**
     * AddBookmarkLoader 构造函数
     * @param broadcastFilterList
     *            接收包字段集
     */
    public AddBookmarkLoader(List<String> broadcastFilterList) {
        super(broadcastFilterList);
    }

    /**
     * 获取“加书签”数据接口的默认接收包字段集
     * 
     * @return List<String> “加书签”数据接口的默认接收包字段集
     */
    public static List<String> getDefaultFields() {
        // A new list per call holding returncode and errormsg, so changing one loader's list does
        // not touch another's.
        List<String> tempFields = new ArrayList<>();
        tempFields.add("returncode");
        tempFields.add("errormsg");
        return tempFields;
    }

    /**
     * 设置内容编码
     * 
     * @param contentCode
     *            内容编码
     */
    public void setContentCode(String contentCode) {
        // Not checked here; getRequest is where an empty code stops the request.
        this.contentCode = contentCode;
    }
    
    /**
     * 加书签请求生成器类。
     * <p>重新定义加书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        tempRequest.setMsgCode(7006);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();
        // An empty content code yields null rather than a Request.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("AddBookmarkLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
            // Cleared first so only the seven keys below are present.
            tempRequestNameValuePairs.clear();
            tempRequestNameValuePairs.put("columncode", columnCode);
            tempRequestNameValuePairs.put("contentcode", contentCode);
            tempRequestNameValuePairs.put("bookmarktype", String.valueOf(bookmarkType.getValue()));
            // Nothing in this class reassigns isShared, so isshared is sent as "0".
            tempRequestNameValuePairs.put("isshared", String.valueOf(isShared));
            tempRequestNameValuePairs.put("limitaction", limitAction);
            // 加入断点信息
            tempRequestNameValuePairs.put("breakpoint", String.valueOf(breakpoint));
            tempRequestNameValuePairs.put("terminalflag", "");
        }
        return tempRequest;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetView() {
    }

}
