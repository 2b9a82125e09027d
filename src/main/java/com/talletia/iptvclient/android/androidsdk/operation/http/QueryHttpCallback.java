/*
 * Converts the HTTP result of a request tied to an HttpQueryHandler into a Response and posts it
 * to the WorkerThreadPool with the handler's mHandler, keyed by the source request and its session
 * id. onData is the only path that replies, since onCancel and onError only log, so no Response is
 * delivered for those. Cancellation is checked both before and after the Response is built, so a
 * request cancelled in the meantime gets no reply.
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Message;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.MessageWrapper;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpStatus;

class QueryHttpCallback implements HttpCallback
{
    final HttpQueryHandler queryHandler;
    final Request sourceRequest;

    QueryHttpCallback(HttpQueryHandler queryHandler, Request sender)
    {
        this.queryHandler = queryHandler;
        this.sourceRequest = sender;
    }

    @Override
    public void onCancel(HttpRequest req, HttpResponse arg1)
    {
        Logger.debug(HttpQueryHandler.TAG, "HttpRequest canceled:" + req);
    }

    @Override
    public void onData(HttpRequest req, HttpResponse resp)
    {
        if (null == req)
        {
            Logger.error(HttpQueryHandler.TAG, "HttpRequest is null");
            return;
        }
        Logger.debug(HttpQueryHandler.TAG, req.getUrl() + " back");

        if (req.isCanceled())
        {
            Logger.debug(HttpQueryHandler.TAG, "HttpRequest canceled:" + req);
            return;
        }

        Response responseData = new Response();
        if (null == resp)
        {
            // A missing response becomes an ErrorCodes value with an error message and no data
            // rows.
            responseData.setResultCode(ErrorCodes.makeCode(0, 99));
            responseData.setErrorMsg("Response body is null or empty.");
        }
        else if ((HttpStatus.SC_OK != resp.getStatusCode()) && !queryHandler.mIgnoredCodes.contains(resp.getStatusCode()))
        {
            // Reached when the status is neither 200 nor listed in mIgnoredCodes. A 206 keeps its
            // body as a RawData row with 206 as the result code but no headers, while any other
            // status, for example 404, becomes the result code with headers and no data.
            if (HttpStatus.SC_PARTIAL_CONTENT == resp.getStatusCode())
            {
                List<Map<String, Object>> listResponse = new ArrayList<Map<String, Object>>();

                Map<String, Object> rowResponse = new HashMap<String, Object>();
                rowResponse.put("RawData", resp.getBody());
                listResponse.add(rowResponse);

                responseData.setResultCode(HttpStatus.SC_PARTIAL_CONTENT);
                responseData.setResponseDataList(listResponse);
            }
            else
            {
                responseData.setResultCode(resp.getStatusCode());
                responseData.getResponseHeadData().putAll(resp.getHeaderMap());
            }
        }
        else
        {
            // Covers 200 and any status in mIgnoredCodes: a listed 404, for example, yields result
            // code 0 with its body and headers, as does a listed 206.
            List<Map<String, Object>> listResponse = new ArrayList<Map<String, Object>>();
            Map<String, Object> rowResponse = new HashMap<String, Object>();
            rowResponse.put("RawData", resp.getBody());
            listResponse.add(rowResponse);

            responseData.setResultCode(0);
            responseData.setResponseDataList(listResponse);
            responseData.getResponseHeadData().putAll(resp.getHeaderMap());
        }

        // Checked again because the request may have been cancelled while the Response was built.
        if (req.isCanceled())
        {
            Logger.debug(HttpQueryHandler.TAG, "HttpRequest canceled:" + req);
            return;
        }
        // Deliver the response to the worker thread
        Message msg = queryHandler.mHandler.obtainMessage();
        // The key pairs the source request with the built Response and tags it with the request's
        // session id.
        RequestKey responseKey = new RequestKey();
        responseKey.setSource(sourceRequest);
        responseKey.setTarget(responseData);
        responseKey.setTag(sourceRequest.getSessionId());
        msg.obj = responseKey;

        MessageWrapper wrappedMsg = new MessageWrapper();
        wrappedMsg.setHandler(queryHandler.mHandler);
        wrappedMsg.setOwner(queryHandler);
        wrappedMsg.setMessage(msg);
        WorkerThreadPool.getInstance().submit(wrappedMsg);
        Logger.debug(HttpQueryHandler.TAG, "add to worker thread list.");

    }

    @Override
    public void onError(Exception error)
    {
        // The error is only logged, so the source request receives no Response.
        Logger.exception(error);
    }

}
