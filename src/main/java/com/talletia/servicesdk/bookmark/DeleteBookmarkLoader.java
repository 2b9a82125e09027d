/*
 * Builds the delete-bookmark request with message code 7008 for one content code, sending column
 * code, content code and bookmark type. getRequest returns null until setContentCode has been
 * given a non-empty code. The column code and type keep their field values.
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
 * 删除书签数据加载器 
 * <p>
 * 1.重新定义删除书签请求<br/> 2.实现删除书签请求<br/>
 */
public abstract class DeleteBookmarkLoader extends CommonDataLoader {

    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    private String columnCode = "";

    /**
     * DeleteBookmarkLoader 构造函数
     * @param broadcastFilterList
     *            接收包字段集
     */
    public DeleteBookmarkLoader(List<String> broadcastFilterList) {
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
     * 删除书签请求生成器类。
     * <p>
     * 重新定义删除书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        Logger.info("DeleteBookmarkLoader", "DeleteBookmarkLoader get request");
        tempRequest.setMsgCode(7008);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();
        // An empty content code yields null, so no parameters are built.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("DeleteBookmarkLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
            // Cleared first so the map holds only the three keys below.
            tempRequestNameValuePairs.clear();
            tempRequestNameValuePairs.put("columncode", columnCode);
            tempRequestNameValuePairs.put("contentcode", contentCode);
            tempRequestNameValuePairs.put("bookmarktype", String.valueOf(bookmarkType.getValue()));

        }
        return tempRequest;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetView() {}
}
