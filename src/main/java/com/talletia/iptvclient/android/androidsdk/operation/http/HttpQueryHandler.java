/*
 * Turns a Request's parameter map into an HttpRequest and submits it through the HttpManager
 * singleton, with QueryHttpCallback carrying the reply back. Response messages are passed to
 * whichever Listener was set through setResponseProcessor. testQuery records the query and page
 * size, then calls sendRequest, which reads the map keys HttpURL, Method and HttpPostBody and
 * turns other keys into name-value parameters. The only in-flight state is the last
 * HttpRequestParams, which cancelRequest, release and finalize cancel and clear. mState starts at
 * -1, so isActive and isReady stay false until setEnabled(true).
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.net.HttpManager;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.page.PageInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.MessageParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends query requests over HTTP and hands responses to the registered listener.
 */
public class HttpQueryHandler implements Dispatcher, MessageParser {

    static final String TAG = HttpQueryHandler.class.getSimpleName();
    private HttpRequestParams mHttpRequestParams = null;
    private int mState = -1;
    private String mTag = null;
    private String mErrorMessage = null;
    private String mSessionId = null;
    private Request mQuery = null;
    private List<String> mListResultFields = null;
    /**
     * A request page size of 0 is replaced with this value; -1 or any other value overwrites it.
     */
    private int mRecordNumPerPage = 10;
    Handler mHandler = null;
    List<Integer> mIgnoredCodes = new ArrayList<Integer>();

    /** 응답 처리 Handler */
    private Listener mResponseProcessor = null;

    /**
     * HttpQueryHandler
     * 
     * @param handler Handler
     */
    public HttpQueryHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Returns 0 as soon as the request is queued; the result arrives later through
     * QueryHttpCallback.
     */
    @Override
    public int sendRequest(Request req, int retryCount) {

        PageInfo pageInfo = new PageInfo();
        // HttpURL is read for the page title before it is removed from paramMap below.
        pageInfo.setTitle(req.getRequestParamsMap().get(
                "HttpURL"));
        HttpAttribute attr = new HttpAttribute();
        String httpUrl = null;
        Map<String, String> paramMap = req.getRequestParamsMap();

        String method = null;
        if (paramMap != null) {
            httpUrl = paramMap.remove("HttpURL");
            // An empty URL string becomes null.
            if (null != httpUrl && !"".equals(httpUrl)) {
            } else {
                httpUrl = null;
            }
        }
        if (paramMap != null) {
            method = paramMap.remove("Method");
        }
        // Method is lowercased and matched by substring, in the order post, put, get. For example,
        // "HTTP_POST" becomes "Post". "delete" matches none and stays "delete". A missing Method
        // means "Get".
        if (null == method) {
            method = "Get";
        } else {
            method = method.toLowerCase();
            if (-1 != method.indexOf("post")) {
                method = "Post";
            } else if (-1 != method.indexOf("put")) {
                method = "Put";
            } else if (-1 != method.indexOf("get")) {
                method = "Get";
            }
        }
        Logger.debug(TAG, "Set Request method: " + method);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String body = null;
        // HttpPostBody is matched case-sensitively, so "httppostbody" would be sent as an ordinary
        // parameter. Empty, HttpURL and Method keys are skipped in any case.
        if (paramMap != null) {
            for (String key : paramMap.keySet()) {
                if ("HttpPostBody".equals(key)) {
                    body = paramMap.get(key);
                } else if (!"".equalsIgnoreCase(key)
                        && !"HttpURL".equalsIgnoreCase(key)
                        && !"Method".equalsIgnoreCase(key)) {
                    params.add(new BasicNameValuePair(key, paramMap
                            .get(key)));
                }
            }
        }

        // A body forces Post unless the method is already Post or Put; Method "Get" plus
        // HttpPostBody is sent as Post.
        if (null != body) {
            Logger.debug(TAG, "Post or Put body:" + body);
            if (!"Post".equalsIgnoreCase(method)
                    && !"Put".equalsIgnoreCase(method)) {
                method = "Post";
            }
        }

        HttpRequest request = new HttpRequest(method, httpUrl, params, body);
        request.enableAutoRedirect(req.isAutoRedirect());

        if (null != req.getHeaderMap()) {
            Map<String, String> headerMap = req.getHeaderMap();
            for (String key : headerMap.keySet()) {
                request.addHeader(key, headerMap.get(key));
            }

        }

        // The same Request also goes to QueryHttpCallback, so the callback can tie the reply to
        // its query.
        request.setExtra(req);

        // Each call overwrites the stored params, so only the most recent request can be cancelled
        // from here.
        mHttpRequestParams = new HttpRequestParams(pageInfo, attr, request,
                new QueryHttpCallback(this, req));

        HttpManager.getInstance().execute(mHttpRequestParams);
        return 0;
    }

    /**
     * Neither an invalid request nor empty result fields stops the send; both only log a warning.
     */
    @Override
    public int testQuery(Request req, List<String> listResultFields) {

        Logger.debug(TAG, "Test query: " + req.getMsgCode());
        mQuery = req;
        mListResultFields = listResultFields;
        if (!req.isValidateReq()) {
            Logger.warn(TAG, "Invalid req.");
        }
        if ((listResultFields == null) || (listResultFields.size() <= 0)) {
            Logger.warn(TAG, "listResultFields is null");
        }
        Logger.debug(TAG, "req=" + req + ",listResultFields=" + listResultFields);
        Logger.debug(TAG, "msgCode=" + req.getMsgCode());

        // With the default of 10, a request with 0 is set to 10. A later request with 20 makes 20
        // the default for the next request that has 0.
        if (req.getRecordNumPerPage() == 0) {
            req.setRecordNumPerPage(mRecordNumPerPage);
        } else if (-1 == req.getRecordNumPerPage()) {
            mRecordNumPerPage = -1;
        } else {
            mRecordNumPerPage = req.getRecordNumPerPage();
        }

        // Passes a retry count of 1.
        return sendRequest(req, 1);

    }

    /**
     * Passes the message to the response processor, if one is set.
     * 
     * @param msg Message
     * @return Object
     * @see MessageParser#parseMessage(Message)
     */
    @Override
    public Object parseMessage(Message msg) {

        Logger.debug(TAG, "onProcessMessage begin");

        Object result = null;
        // Returns null when no processor has been set.
        if (null != mResponseProcessor) {
            result = mResponseProcessor.ProcessRspMsg(msg);
        } else {
            Logger.debug(TAG, "onProcessMessage end");
        }

        return result;
    }

    @Override
    public void cancelRequest() {
        if (null != mHttpRequestParams) {
            HttpManager.getInstance().cancel(mHttpRequestParams);
            mHttpRequestParams = null;
        }

    }

    @Override
    public void setRetryCount(int retryCount) {

    }

    /**
     * setResponseProcessor
     * 
     * @param processor Listener
     * @see Dispatcher#setResponseProcessor(Listener)
     */
    @Override
    public void setResponseProcessor(Listener processor) {
        // Null is ignored, so passing null cannot clear an existing processor.
        if (null != processor) {
            mResponseProcessor = processor;
        }

    }

    @Override
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public void setResultFields(List<String> names) {

    }

    /**
     * setEnabled
     * 
     * @param status boolean
     * @see Dispatcher#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean status) {
        if (status) {
            mState = 1;
        } else {
            mState = 0;
        }

    }

    @Override
    public void addIgnoredCode(int code) {
        // Codes are kept without duplicates.
        if (!mIgnoredCodes.contains(code)) {
            mIgnoredCodes.add(code);
        }
    }

    @Override
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * isActive
     * 
     * @return boolean
     * @see Dispatcher#isActive()
     */
    @Override
    public boolean isActive() {
        return 1 == mState;
    }

    @Override
    public void setPageNum(int pageNum) {
        // testQuery must have run first, because mQuery stays null until then.
        mQuery.setPageNum(pageNum);

    }



    @Override
    public boolean isReady() {
        // Uses the same test as isActive.
        return 1 == mState;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setCacheEnabled(boolean status) {

    }

    @Override
    public void release() {
        
        if (null != mHttpRequestParams) {
            HttpManager.getInstance().cancel(mHttpRequestParams);
            mHttpRequestParams = null;
        }    
    }

    @Override
    protected void finalize() throws Throwable {
        // Cancels any outstanding request when the handler is collected, then runs the superclass
        // finalizer last.
        if (null != mHttpRequestParams) {
            HttpManager.getInstance().cancel(mHttpRequestParams);
            mHttpRequestParams = null;
        }
        super.finalize();
    }
}
