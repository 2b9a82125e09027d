package com.talletia.servicesdk.bookmark;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.util.SwitchConfig;
import com.talletia.servicesdk.types.BookmarkType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 书签管理Loader类 
 * 分平台加书签
 */
public abstract class AddBookmarkForDividePlatformLoader extends CommonDataLoader {

    private BookmarkType bookmarkType = BookmarkType.TYPE_BOOKMARK_PROGRAM;

    private String contentCode = "";

    private String columnCode = "";

    private int breakpoint = 0;

    /**
     * Text flag sent as isshared. Only the six-argument constructor changes it: "1" when
     * SwitchConfig.isEnabled() is true, "0" otherwise.
     */
    private String isShared = "0";
    
    private String bindUserId = "";

    private String copyright = "";
    
    /**
     * AddBookmarkForDividePlatformLoader 构造函数
     *
     * @param bookType   书签类型
     * @param contentCode  节目ID
     * @param column_code  栏目ID
     * @param break_point  断点
     */
    public AddBookmarkForDividePlatformLoader(BookmarkType bookType, String contentCode, String column_code,
                                              int break_point, String bindUserId, String copyright) {
        // The receive-field list comes from getDefaultFields, so this form listens for returncode
        // and errormsg.
        super(getDefaultFields());
        this.bookmarkType = bookType;
        this.contentCode = contentCode;
        this.columnCode = column_code;
        this.breakpoint = break_point;
        this.bindUserId = bindUserId;
        this.copyright = copyright;
        // Read once here and stored, so a later change of the switch does not alter this loader's
        // flag.
        if (SwitchConfig.isEnabled()) {
            isShared = "1";
        } else {
            isShared = "0";
        }
        Logger.info("AddBookmarkForDividePlatformLoader", "AddBookmarkForDividePlatformLoader create constructor");
    }

    /**
     * AddBookmarkForDividePlatformLoader 构造函数
     *
     * @param broadcastFilterList  接收包字段集
     */
    public AddBookmarkForDividePlatformLoader(List<String> broadcastFilterList) {
        // This form never consults SwitchConfig, so isshared stays "0".
        super(broadcastFilterList);
    }

    /**
     * 获取“加书签”数据接口的默认接收包字段集
     *
     * @return List<String> “加书签”数据接口的默认接收包字段集
     */    
    public static List<String> getDefaultFields() {
        // A new list on every call, so a caller may change the result without affecting other
        // loaders.
        List<String> tempFields = new ArrayList<>();
        tempFields.add("returncode");
        tempFields.add("errormsg");
        return tempFields;
    }

    /**
     * 设置当前位置。
     *
     * @param break_point int
     */
    public void setBreakpoint(int break_point) {
        // No range check; the value is sent as given, e.g. 125 goes out as "125".
        breakpoint = break_point;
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
     * 加书签请求生成器类。
     *
     * <p>重新定义加书签请求<br/>
     */
    @Override
    public Request getRequest() {
        Request tempRequest = new Request();
        tempRequest.setMsgCode(7014);
        Map<String, String> tempRequestNameValuePairs = tempRequest.getRequestParamsMap();

        // An empty content code means no request: null is returned instead of the Request created
        // above.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("AddBookmarkForDividePlatformLoader", "ContentCode is empty");
            tempRequest = null;
        } else if (tempRequestNameValuePairs != null) {
                // Cleared first so the map carries exactly the seven keys put below.
                tempRequestNameValuePairs.clear();
                tempRequestNameValuePairs.put("columncode", columnCode);
                tempRequestNameValuePairs.put("contentcode", contentCode);
                tempRequestNameValuePairs.put("bookmarktype", String.valueOf(bookmarkType.getValue()));
                tempRequestNameValuePairs.put("isshared", String.valueOf(isShared));
                // 加入断点信息
                tempRequestNameValuePairs.put("breakpoint", String.valueOf(breakpoint));
                tempRequestNameValuePairs.put("binduserid", bindUserId);
                tempRequestNameValuePairs.put("copyright", copyright);
        }
        return tempRequest;
    }

    @Override
    public void resetView() {}
}
