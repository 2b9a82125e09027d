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

    default boolean isEnabled()
    {
        return isActive();
    }

    default void setSoTraceEnabled(boolean flag)
    {
    }

    default boolean isSoTraceEnabled()
    {
        return false;
    }

    default void setCacheSize(int iForSize)
    {
    }

    default void setQueryCountPerPage(int iNum)
    {
    }

    void setResultFields(List<String> liststrTrName);

    /**
     * Receives the response messages during parsing.
     */
    default void setListener(Listener listener)
    {
        setResponseProcessor(listener);
    }

    default void setDescription(String sDesc)
    {
    }

    default void setSummary(String sSummary)
    {
    }

    default String getSummary()
    {
        return null;
    }

    /** Cancels the request in progress. */
    default void cancel()
    {
        cancelRequest();
    }

    /** Cancels the request in progress. */
    void release();

    /**
     * Validates the request and sends it for its page.
     */
    default int query(Request request, List<String> listResultFields)
    {
        return testQuery(request, listResultFields);
    }

    /**
     * Sends the request for the given page.
     */
    int sendRequest(Request request, int pageNum);

    /**
     * Changes the page of the request last passed to query.
     */
    void setPageNum(int pageNum);

    // The same calls under the names that DispatcherProxy and HttpQueryHandler use; each
    // dispatcher writes one name of each pair and the other leads to it.

    default int testQuery(Request request, List<String> listResultFields)
    {
        return query(request, listResultFields);
    }

    default void cancelRequest()
    {
        cancel();
    }

    default void setResponseProcessor(Listener listener)
    {
        setListener(listener);
    }

    default void setRetryCount(int retryCount)
    {
    }

    default void setTag(String tag)
    {
    }

    default void addIgnoredCode(int code)
    {
    }

    default void setSessionId(String sessionId)
    {
    }

    default String getSessionId()
    {
        return null;
    }

    default void setCacheEnabled(boolean enabled)
    {
    }

    default boolean isActive()
    {
        return isEnabled();
    }

    default boolean isReady()
    {
        return isEnabled();
    }
}
