/*
 * Mutable holder for a paged request. Page number, page size and URL come from the constructor,
 * while title, names, ids, a RequestKey and an int flag are optional and stay null or 0 until set.
 * No setter validates or copies its argument, so the lists remain shared with the caller.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;

import java.util.List;

public class PageRequest {
    private String title = null;

    private int pageNo = 0;

    private int pageSize = 0;

    private String url = null;

    /**
     * names and ids are separate lists; nothing here keeps them the same length or in step.
     */
    private List<String> names = null;

    private List<Integer> ids = null;

    /**
     * Same RequestKey type that MessageHandler dispatches to the activity group.
     */
    private RequestKey messageData = null;

    private int flag = 0;

    public PageRequest(final int pageNo, final int pageSize, final String url) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setPageNo(final int pageNo) {
        this.pageNo = pageNo;
    }

    public void setMessageData(final RequestKey messageData) {
        this.messageData = messageData;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setNames(final List<String> names) {
        this.names = names;
    }

    public List<String> getNames() {
        return names;
    }

    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setIds(final List<Integer> ids) {
        this.ids = ids;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setFlag(final int flag) {
        this.flag = flag;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getUrl() {
        return url;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RequestKey getMessageData() {
        return messageData;
    }

    public int getFlag() {
        return flag;
    }

}
