package com.talletia.servicesdk.list;

import java.util.List;

/**
 * 列表回调类
 */
public abstract interface ListListener {
    /**
     * 列表查询结果回调。<BR/>
     *
     * @param code
     *            结果状态码
     * @param msg
     *            结果状态信息
     * @param totalCount
     *            列表总数
     * @param items
     *            列表数据对象
     */
    public abstract void onLoaded(String code, String msg, int totalCount, List<ColumnInfo> items);

    /**
     * @param code
     *            the code.
     * @param msg
     *            the message.
     */
    public abstract void onError(String code, String msg);
}
