/*
 * Mutable result of a paged load: a count, a message, a status and a list of row maps.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import java.util.List;
import java.util.Map;

public class PagedResult {
    private int totalCount = 0;

    /**
     * Starts as an empty string rather than null, so getMessage and getErrorMsg return non-null
     * until setMessage is given null.
     */
    private String message = "";

    private int status = 0;

    /**
     * Null until setItems; getItems and getDataList return this same list.
     */
    private List<Map<String, Object>> items = null;

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setItems(final List<Map<String, Object>> items) {
        this.items = items;
    }

    public List<Map<String, Object>> getItems() {
        return items;
    }

    public void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getMessage() {
        return message;
    }

    /** The loaders keep the result code in totalCount (setTotalCount). */
    public int getResultCode() {
        return totalCount;
    }

    public List<Map<String, Object>> getDataList() {
        return items;
    }

    public String getErrorMsg() {
        return message;
    }
}
