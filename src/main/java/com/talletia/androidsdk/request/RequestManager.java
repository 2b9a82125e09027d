package com.talletia.androidsdk.request;

import com.talletia.androidsdk.ThreadManager;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.http.client.HttpExecutor;
import com.talletia.androidsdk.http.client.HttpSender;

/**
 * Runs queued requests on the "HttpRequest" pool: https requests through HttpExecutor, the
 * others through HttpSender, and hands the outcome to the request's callback.
 */
public class RequestManager
{
    private static final int POOL_SIZE = 5;

    private static RequestManager instance;

    public static synchronized RequestManager getInstance()
    {
        if (instance == null)
        {
            instance = new RequestManager();
        }
        return instance;
    }

    public void addRequest(final HttpRequestParams params)
    {
        if (params == null || params.getReq() == null)
        {
            return;
        }
        ThreadManager.getInstance().getFixedThreadPool("HttpRequest", POOL_SIZE).submit(new Runnable()
        {
            @Override
            public void run()
            {
                execute(params);
            }
        });
    }

    public void cancelRequest(HttpRequestParams params)
    {
        if (params != null && params.getReq() != null)
        {
            params.getReq().cancel();
        }
    }

    private void execute(HttpRequestParams params)
    {
        HttpRequest req = params.getReq();
        HttpCallback listener = params.getListener();
        HttpResponse resp = null;
        if (!req.isCanceled())
        {
            resp = req instanceof HttpsRequest ? HttpExecutor.execute((HttpsRequest) req, params.getAttr())
                    : HttpSender.sendRequest(req, params.getAttr());
        }
        if (listener == null)
        {
            return;
        }
        if (req.isCanceled())
        {
            listener.onCancel(req, resp);
        }
        else
        {
            // A call that got no response is handed on as null data: the callbacks turn it into
            // a network error code.
            listener.onData(req, resp);
        }
    }
}
