/*
 * Lazily creates one shared HttpManager that forwards execute and cancel to the RequestManager
 * singleton. cancel only marks the request, so a request that is already running still reaches its
 * listener, through onCancel instead of onData.
 */
package com.talletia.androidsdk.net;

import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.request.RequestManager;

/**
 * Entry of the message layer's HTTP queries into the RequestManager queue.
 */
public class HttpManager
{
    private static HttpManager instance;

    public static synchronized HttpManager getInstance()
    {
        if (instance == null)
        {
            instance = new HttpManager();
        }
        return instance;
    }

    public void execute(HttpRequestParams params)
    {
        RequestManager.getInstance().addRequest(params);
    }

    public void cancel(HttpRequestParams params)
    {
        RequestManager.getInstance().cancelRequest(params);
    }
}
