/*
 * Holds the parts of one HTTP call as mutable fields, plus redirect and cancel flags the sender
 * can read while the call runs. The shorter constructors chain to the full one with null params
 * and body.
 */
package com.talletia.androidsdk.http.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * One HTTP call for HttpSender: method ("Get", "Post" or "Put"), URL, headers, form params or a
 * body, and the caller's object carried along in extra.
 */
public class HttpRequest
{
    private String method;

    private String url;

    private List<NameValuePair> params;

    private String body;

    /**
     * Header names are HashMap keys, so a name set twice keeps only its last value, and names that
     * differ in case are kept apart.
     */
    private Map<String, String> headerMap = new HashMap<String, String>();

    /**
     * Redirects are followed unless enableAutoRedirect(false) is called.
     */
    private boolean autoRedirect = true;

    /**
     * Volatile so that a cancel from one thread is seen by the thread running the call; nothing
     * clears it once it is set.
     */
    private volatile boolean canceled;

    private Object extra;

    public HttpRequest(String method, String url)
    {
        this(method, url, null, null);
    }

    public HttpRequest(String method, String url, String body)
    {
        this(method, url, null, body);
    }

    public HttpRequest(String method, String url, List<NameValuePair> params, String body)
    {
        this.method = method;
        this.url = url;
        this.params = params;
        this.body = body;
    }

    public String getMethod()
    {
        return method;
    }

    public void setMethod(String method)
    {
        this.method = method;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public List<NameValuePair> getParams()
    {
        return params;
    }

    public void setParams(List<NameValuePair> params)
    {
        this.params = params;
    }

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public Map<String, String> getHeaderMap()
    {
        return headerMap;
    }

    /**
     * Stores just like setHeader: an earlier value under the same name is replaced.
     */
    public void addHeader(String name, String value)
    {
        headerMap.put(name, value);
    }

    public void setHeader(String name, String value)
    {
        headerMap.put(name, value);
    }

    public boolean isAutoRedirect()
    {
        return autoRedirect;
    }

    public void enableAutoRedirect(boolean autoRedirect)
    {
        this.autoRedirect = autoRedirect;
    }

    public boolean isCanceled()
    {
        return canceled;
    }

    public void cancel()
    {
        canceled = true;
    }

    public Object getExtra()
    {
        return extra;
    }

    public void setExtra(Object extra)
    {
        this.extra = extra;
    }
}
