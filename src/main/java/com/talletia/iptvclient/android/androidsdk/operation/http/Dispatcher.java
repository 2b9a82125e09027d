package com.talletia.iptvclient.android.androidsdk.operation.http;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;

import java.util.List;

/**
 * define interface for http dispatcher
 */
public interface Dispatcher
{
    /**
     * Sets the enabled state applied to the request config.
     */
    void setEnabled(boolean flag);

    boolean isEnabled();

    void setSoTraceEnabled(boolean flag);

    boolean isSoTraceEnabled();

    void setCacheSize(int iForSize);

    void setQueryCountPerPage(int iNum);

    void setResultFields(List<String> liststrTrName);

    /**
     * Receives the response messages during parsing.
     */
    void setListener(Listener listener);

    void setDescription(String sDesc);

    void setSummary(String sSummary);

    String getSummary();

    /** Cancels the request in progress. */
    void cancel();

    /** Cancels the request in progress. */
    void release();

    /**
     * Validates the request and sends it for its page.
     */
    int query(Request request, List<String> listResultFields);

    /**
     * Sends the request for the given page.
     */
    int sendRequest(Request request, int pageNum);

    /**
     * Changes the page of the request last passed to query.
     */
    void setPageNum(int pageNum);
}
