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
 * 删除书签数据加载器
 * 分平台删除书签
 */
public abstract class DeleteBookmarkForDividePlatformLoader extends CommonDataLoader {

    /**
     * Sent as the text of getValue() under the bookmarktypes key.
     */
    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    private String columnCode = "";

    private String bindUserId = "";

    private String copyright = "";

    /**
     * DeleteBookmarkForDividePlatformLoader 构造函数
     *
     * @param bookType   书签类型
     * @param contentCode  节目ID
     * @param column_code  栏目ID
     */
    public DeleteBookmarkForDividePlatformLoader(BookmarkType bookType, String contentCode, String column_code,
                                                 String bindUserId, String copyright) {

        // Listens for returncode and errormsg via getDefaultFields.
        super(getDefaultFields());
        this.bookmarkType = bookType;
        this.contentCode = contentCode;
        this.columnCode = column_code;
        this.bindUserId = bindUserId;
        this.copyright = copyright;
        Logger.info("DeleteBookmarkForDividePlatformLoader", "DeleteBookmarkForDividePlatformLoader create constructor");
    }

    /**
     * DeleteBookmarkForDividePlatformLoader 构造函数
     *
     * @param broadcastFilterList  接收包字段集
     */
    public DeleteBookmarkForDividePlatformLoader(List<String> broadcastFilterList) {
        super(broadcastFilterList);
    }

    /**
     * 获取“删书签”数据接口的默认接收包字段集
     *
     * @return List<String> “删书签”数据接口的默认接收包字段集
     */
    public static List<String> getDefaultFields() {
        // A new list per call, so one loader's list is never shared with another.
        List<String> tempFields = new ArrayList<>();
        tempFields.add("returncode");
        tempFields.add("errormsg");
        return tempFields;
    }

    /**
     * 设置节目ID。
     *
     * @param content_id String
     */
    public void setContentCode(String content_id) {
        contentCode = content_id;
    }

    /**
     * 设置栏目ID。
     *
     * @param column_code String
     */
    public void setColumnCode(String column_code) {
        columnCode = column_code;
    }

    /**
     * 删除书签请求生成器类。
     *<p>
     * 重新定义删除书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        Logger.info("DeleteBookmarkForDividePlatformLoader", "DeleteBookmarkLoader get request");
        tempRequest.setMsgCode(7016);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();

        // An empty content code yields null instead of the Request created above.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("DeleteBookmarkForDividePlatformLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
                // Cleared first so only the five keys below are present. The keys carry the same
                // plural names DeleteBookmarkBatchLoader uses, each holding this loader's single
                // value.
                tempRequestNameValuePairs.clear();
                tempRequestNameValuePairs.put("columncodes", columnCode);
                tempRequestNameValuePairs.put("contentcodes", contentCode);
                tempRequestNameValuePairs.put("bookmarktypes", String.valueOf(bookmarkType.getValue()));
                tempRequestNameValuePairs.put("binduserid", bindUserId);
                tempRequestNameValuePairs.put("copyrights", copyright);
        }
        return tempRequest;
    }

    @Override
    public void resetView() {
    }
}
