/*
 * Carries one message-layer result from the parser to its caller; the rows stay null until set,
 * while the header map starts empty and is never null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A response of the message layer: the result code (0 is success), the error message, the rows
 * that the parser made and the HTTP headers that were kept.
 */
public class Response
{
    private int resultCode;

    private String errorMsg;

    private List<Map<String, Object>> responseDataList;

    private Map<String, Object> responseHeadData = new HashMap<String, Object>();

    public int getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }

    public List<Map<String, Object>> getResponseDataList()
    {
        return responseDataList;
    }

    /**
     * The cast is unchecked: any list is accepted here, and a list whose elements are not maps
     * fails only when a caller reads a row as a map.
     */
    @SuppressWarnings("unchecked")
    public void setResponseDataList(List<?> responseDataList)
    {
        this.responseDataList = (List<Map<String, Object>>) responseDataList;
    }

    public Map<String, Object> getResponseHeadData()
    {
        return responseHeadData;
    }

    public void setResponseHeadData(Map<String, ?> responseHeadData)
    {
        // Copies the given map, so later changes to the caller's map do not reach this response; a
        // null argument throws NullPointerException from the copy.
        this.responseHeadData = new HashMap<String, Object>(responseHeadData);
    }

    @Override
    public String toString()
    {
        return "Response[resultCode=" + resultCode + ", errorMsg=" + errorMsg + ", rows="
                + (responseDataList == null ? 0 : responseDataList.size()) + "]";
    }
}
