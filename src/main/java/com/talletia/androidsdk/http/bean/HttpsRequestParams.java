/*
 * Adds no fields to HttpRequestParams; the two-argument constructor leaves the page and the
 * callback null until setListener is called.
 */
package com.talletia.androidsdk.http.bean;

import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.page.PageInfo;

/**
 * HttpRequestParams whose request goes out over https.
 */
public class HttpsRequestParams extends HttpRequestParams
{
    public HttpsRequestParams(HttpAttribute attr, HttpRequest req)
    {
        super(null, attr, req, null);
    }

    public HttpsRequestParams(PageInfo pageInfo, HttpAttribute attr, HttpRequest req, HttpCallback listener)
    {
        super(pageInfo, attr, req, listener);
    }
}
