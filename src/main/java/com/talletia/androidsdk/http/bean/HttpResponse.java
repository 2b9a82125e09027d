package com.talletia.androidsdk.http.bean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.apache.http.HttpStatus;

/**
 * Status, headers and body of a finished call. The body is read from the entity at once and
 * decoded with the charset set on the response (UTF-8 until one is set).
 */
public class HttpResponse
{
    private int statusCode;

    private byte[] data;

    private String charset;

    private Map<String, String> headerMap = new HashMap<String, String>();

    public HttpResponse(int statusCode, HttpEntity entity)
    {
        this.statusCode = statusCode;
        if (entity != null)
        {
            try
            {
                data = EntityUtils.toByteArray(entity);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // A body cut off while being read is a failed call: 404 with no body, as the agent
                // callbacks report one.
                this.statusCode = HttpStatus.SC_NOT_FOUND;
            }
        }
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public Map<String, String> getHeaderMap()
    {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap)
    {
        this.headerMap = headerMap == null ? new HashMap<String, String>() : headerMap;
    }

    public void setCharset(String charset)
    {
        this.charset = charset;
    }

    public byte[] getData()
    {
        return data;
    }

    public String getBody()
    {
        if (data == null)
        {
            return null;
        }
        try
        {
            return new String(data, charset == null ? "UTF-8" : charset);
        }
        catch (IOException e)
        {
            return new String(data);
        }
    }
}
