/*
 * Lazily creates one shared HttpEngine whose execute hands each request to the RequestManager
 * singleton, which submits it to a thread pool instead of running it on the caller's thread.
 */
package com.talletia.androidsdk.net;

import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.request.RequestManager;

/**
 * Entry of the proxy agent's requests into the RequestManager queue.
 */
public class HttpEngine
{
    private static HttpEngine instance;

    public static synchronized HttpEngine getInstance()
    {
        if (instance == null)
        {
            instance = new HttpEngine();
        }
        return instance;
    }

    public void execute(HttpRequestParams params)
    {
        RequestManager.getInstance().addRequest(params);
    }
}
