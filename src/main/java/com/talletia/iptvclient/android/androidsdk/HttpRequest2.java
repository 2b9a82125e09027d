package com.talletia.iptvclient.android.androidsdk;

import android.os.Looper;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.net.HttpManager;
import com.talletia.androidsdk.page.PageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request to a page of the portal (url, method, body) whose answer reaches the
 * ReturnListener on the main thread: onDataReturn(body) on status 200, else onFailReturn(code,
 * reason). execute, send, sendRequest and request are the same call under the names their callers
 * use, and so are addHeader and setHeader.
 */
public class HttpRequest2
{
    final ResultHandler handler = new ResultHandler(this, Looper.getMainLooper());

    ReturnListener callback;

    String responseData;

    private final Map<String, String> headers = new HashMap<String, String>();

    public void addHeader(String name, String value)
    {
        headers.put(name, value);
    }

    public void setHeader(String name, String value)
    {
        addHeader(name, value);
    }

    public void execute(String url, String method, String body, ReturnListener listener)
    {
        callback = listener;
        String lower = method == null ? "" : method.toLowerCase();
        String name = lower.contains("post") ? "Post" : lower.contains("put") ? "Put" : "Get";
        HttpRequest request = new HttpRequest(name, url, body == null || body.length() == 0 ? null : body);
        for (Map.Entry<String, String> header : headers.entrySet())
        {
            request.addHeader(header.getKey(), header.getValue());
        }
        PageInfo pageInfo = new PageInfo();
        pageInfo.setTitle(url);
        HttpManager.getInstance().execute(new HttpRequestParams(pageInfo, request, new HttpResponseListener(this)));
    }

    public void send(String url, String method, String body, ReturnListener listener)
    {
        execute(url, method, body, listener);
    }

    public void sendRequest(String url, String method, String body, ReturnListener listener)
    {
        execute(url, method, body, listener);
    }

    public void request(String url, String method, String body, ReturnListener listener)
    {
        execute(url, method, body, listener);
    }
}
