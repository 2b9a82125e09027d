/*
 * Bundles what a queued call needs. Every field but the callback is fixed at construction, and the
 * callback can be swapped with setListener.
 */
package com.talletia.androidsdk.http.bean;

import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.page.PageInfo;

/**
 * What a request queue runs: the request, its timeouts, the page it belongs to and the callback
 * that gets the outcome.
 */
public class HttpRequestParams
{
    private PageInfo pageInfo;

    private HttpAttribute attr;

    private HttpRequest req;

    private HttpCallback listener;

    public HttpRequestParams(PageInfo pageInfo, HttpRequest req, HttpCallback listener)
    {
        // Leaves attr null, so both getAttr and getHttpAttr return null for such params.
        this(pageInfo, null, req, listener);
    }

    public HttpRequestParams(PageInfo pageInfo, HttpAttribute attr, HttpRequest req, HttpCallback listener)
    {
        this.pageInfo = pageInfo;
        this.attr = attr;
        this.req = req;
        this.listener = listener;
    }

    public PageInfo getPageInfo()
    {
        return pageInfo;
    }

    public HttpAttribute getAttr()
    {
        return attr;
    }

    /**
     * Returns the same object as getAttr.
     */
    public HttpAttribute getHttpAttr()
    {
        return attr;
    }

    public HttpRequest getReq()
    {
        return req;
    }

    public HttpCallback getListener()
    {
        return listener;
    }

    public void setListener(HttpCallback listener)
    {
        this.listener = listener;
    }
}
