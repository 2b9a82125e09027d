/*
 * Holds one message-layer request as a plain bean whose setters do no checks. Equality and hashing
 * cover only the msgCode, page, request code and parameters, so two requests that differ only in
 * headers, session id, page size or time-out count as the same request.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request of the message layer: the msgCode (looked up in requestconfig.xml, or requestCode when
 * set), its parameters and headers, paging, the time-out and the session id of the loader that
 * sends it.
 */
public class Request
{
    private int msgCode;

    private String requestCode;

    /**
     * Starts empty; setRequestParamsMap may replace it with null, which equals and toString both
     * accept.
     */
    private Map<String, String> requestParamsMap = new HashMap<String, String>();

    /**
     * Stays null until the first addHeader, so getHeaderMap returns null for a request without
     * headers.
     */
    private Map<String, String> headerMap = null;

    private String sessionId;

    private int pageNum;

    private int recordNumPerPage;

    private int timeoutInterval;

    private List<Integer> otherSucessResultCodes = new ArrayList<Integer>();

    private boolean autoRedirect = true;

    public int getMsgCode()
    {
        return msgCode;
    }

    public void setMsgCode(int msgCode)
    {
        this.msgCode = msgCode;
    }

    public String getRequestCode()
    {
        return requestCode;
    }

    public void setRequestCode(String requestCode)
    {
        this.requestCode = requestCode;
    }

    /**
     * Returns the map itself, not a copy, so a caller's puts change this request and its equality.
     */
    public Map<String, String> getRequestParamsMap()
    {
        return requestParamsMap;
    }

    public void setRequestParamsMap(Map<String, String> requestParamsMap)
    {
        this.requestParamsMap = requestParamsMap;
    }

    public Map<String, String> getHeaderMap()
    {
        return headerMap;
    }

    public void addHeader(String name, String value)
    {
        if (headerMap == null)
        {
            headerMap = new HashMap<String, String>();
        }
        headerMap.put(name, value);
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public int getPageNum()
    {
        return pageNum;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public int getRecordNumPerPage()
    {
        return recordNumPerPage;
    }

    public void setRecordNumPerPage(int recordNumPerPage)
    {
        this.recordNumPerPage = recordNumPerPage;
    }

    public int getTimeoutInterval()
    {
        return timeoutInterval;
    }

    public void setTimeoutInterval(int timeoutInterval)
    {
        this.timeoutInterval = timeoutInterval;
    }

    /**
     * Returns the list itself, so codes added to it stay with this request.
     */
    public List<Integer> getOtherSucessResultCodes()
    {
        return otherSucessResultCodes;
    }

    public boolean isAutoRedirect()
    {
        return autoRedirect;
    }

    /** A request is valid once it has a msgCode or a request code. */
    public boolean isValidateReq()
    {
        return msgCode != 0 || requestCode != null;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Request))
        {
            return false;
        }
        Request other = (Request) obj;
        // Compares the request codes and parameter maps null-safely; a null map equals only
        // another null map.
        return msgCode == other.msgCode && pageNum == other.pageNum
                && (requestCode == null ? other.requestCode == null : requestCode.equals(other.requestCode))
                && (requestParamsMap == null ? other.requestParamsMap == null
                        : requestParamsMap.equals(other.requestParamsMap));
    }

    @Override
    public int hashCode()
    {
        // Uses only msgCode and pageNum, which equals also compares, so equal requests always
        // share a hash; requests that differ only in code string or parameters share a bucket.
        // Example: msgCode 12, page 2 gives 12*31+2 = 374.
        return msgCode * 31 + pageNum;
    }

    @Override
    public String toString()
    {
        return "Request[msgCode=" + msgCode + ", requestCode=" + requestCode + ", page=" + pageNum + "/"
                + recordNumPerPage + ", params=" + requestParamsMap + "]";
    }
}
