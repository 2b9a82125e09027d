/*
 * Holds one list query's settings and the result state that its ListDataLoader reads and writes
 * through package-private fields; load() starts the query.
 */
package com.talletia.servicesdk.list;

import com.talletia.servicesdk.types.SortType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List request
 */
public class ListRequest {
    ListListener listener;

    ItemCallback callback;

    int totalCount = 0;
    public List<ColumnInfo> items;
    // 0: idle, 1: querying, 2: query finished
    int loadState = 0;
    String columnCode;
    /**
     * A null sortType passed to the constructor keeps this default.
     */
    SortType sortType = SortType.SORT_NAME_UP;
    boolean filterEnabled;
    int columnLevel = 1;
    private ListDataLoader dataLoader;
    Map<String, String> requestParams;

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    public ListRequest(String columnCode, int columnLevel, boolean isFilter, SortType sortType) {
        this.columnCode = columnCode;
        this.columnLevel = columnLevel;
        this.filterEnabled = isFilter;
        if (sortType != null) {
            this.sortType = sortType;
        }
        // The field names include "totalcount", which the loader reads from each record.
        this.dataLoader = new ListDataLoader(this, ColumnInfo.getFieldNames());
        this.items = new ArrayList<ColumnInfo>();
    }

    /**
     * 清空已有数据并开始查询列表。<BR/>
     * 
     * @param listener
     *            返回结果状态回调接口
     */
    public void load(ListListener listener) {
        // The state must be 1 before loading starts so that failures reach onLoaded; earlier items
        // and loader data are cleared first.
        this.loadState = 1;
        this.listener = listener;
        if (this.items != null) {
            this.items.clear();
        }
        this.dataLoader.clearData();
        this.dataLoader.loadAllData();
    }
}
