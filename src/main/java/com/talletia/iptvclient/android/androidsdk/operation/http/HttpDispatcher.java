/*
 * Builds an HTTP request from a message-layer Request and its entry in the request configuration,
 * then hands it to the RequestManager queue or, in proxy mode, to an Agent. query validates the
 * request, settles records per page and the page number, and calls sendRequest. sendRequest looks
 * up the config by request code, resolves the server URL and its {ipadd:port} and {frame}
 * placeholders, picks the method, and turns the parameter map into name-value pairs or a body. The
 * resulting HttpRequestParams is kept so that cancel, release, finalize and LoginCallback can
 * reach the request in flight, and response messages pass through parseMessage to the registered
 * Listener.
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.request.RequestManager;
import com.talletia.androidsdk.page.PageInfo;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.Agent;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.ModelSerializer;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.MessageParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpDispatcher implements Dispatcher, MessageParser
{
    /**
     * Package visible so that LoginCallback logs under the same tag.
     */
    static final String TAG = HttpDispatcher.class.getSimpleName();

    /**
     * Parameters of the request currently in progress.
     */
    HttpRequestParams requestParams = null;

    /**
     * Enabled state of the request config: -1 unset, 1 true, 0 false.
     */
    private int enabledState = -1;

    /**
     * Trace state set through setSoTraceEnabled.
     */
    private boolean soTraceEnabled = false;

    private String description = null;
    private String remark = null;
    private String summary = null;

    /**
     * Holds the last request passed to query; setPageNum writes to it, so query must run before
     * setPageNum.
     */
    private Request testRequest = null;
    List<String> resultFields = null;

    /**
     * Number of records per page.
     */
    private int recordNumPerPage = 10;

    /**
     * Handler used to deliver the response messages.
     */
    Handler handler = null;
    /**
     * Receives each message through parseMessage; it stays null until a non-null listener is set.
     */
    private Listener listener = null;

    /**
     * LoginCallback obtains its reply messages from this handler through the dispatcher.
     */
    public HttpDispatcher(Handler handler)
    {
        this.handler = handler;
        return;
    }

    @Override
    public void setEnabled(boolean flag)
    {
        // After any call, sendRequest overrides the config entry's enabled flag; before the first
        // call (-1) the entry keeps its own setting.
        if (flag)
        {
            enabledState = 1;
        }
        else
        {
            enabledState = 0;
        }
    }

    @Override
    public boolean isEnabled()
    {
        // Only an explicit setEnabled(true) reports true; the unset state -1 reads as false.
        return (1 == enabledState);

    }

    @Override
    public void setSoTraceEnabled(boolean flag)
    {
        soTraceEnabled = flag;
    }

    @Override
    public boolean isSoTraceEnabled()
    {
        return soTraceEnabled;
    }

    @Override
    public void setCacheSize(int flag)
    {
    }

    @Override
    public void setQueryCountPerPage(int flag)
    {
    }

    @Override
    public int query(Request request, List<String> listFields)
    {
        Logger.debug(TAG, "Test query: " + request.getMsgCode());
        int retCode = 0;

        // Stored before validation, so even a rejected request becomes the target of later
        // setPageNum calls.
        testRequest = request;

        resultFields = listFields;
        String strErrorInfo = null;

        if (!request.isValidateReq())
        {
            strErrorInfo = "Invalid req.";
            Logger.warn(TAG, strErrorInfo);

            // An invalid request returns an ErrorCodes value without reaching sendRequest or the
            // network.
            retCode = ErrorCodes.makeCode(0, 2);
            return retCode;
        }

        if ((null == listFields) || (listFields.size() <= 0))
        {
            // Missing result fields are only logged; the request still goes out.
            Logger.warn(TAG, "listResultFields is null");
        }

        Logger.debug(TAG, "req=" + request + ",listResultFields=" + listFields);
        Logger.debug(TAG, "msgCode=" + request.getMsgCode());

        // Records per page: the request's value wins unless it is 0
        if (0 == request.getRecordNumPerPage())
        {
            // A request carrying 0 borrows the dispatcher's value, which is 10 until some request
            // sets another; for example, after a request carrying 25, a later request carrying 0
            // is filled with 25.
            request.setRecordNumPerPage(recordNumPerPage);
        }
        else if (-1 == request.getRecordNumPerPage())
        {
            // -1 is stored as well, so a later request carrying 0 is also given -1.
            recordNumPerPage = -1;
        }
        else
        {
            recordNumPerPage = request.getRecordNumPerPage();
        }

        // Page number 0 means the first page
        if (0 == request.getPageNum())
        {
            // The request goes out as page 1, while its own page number stays 0.
            retCode = sendRequest(request, 1);
        }
        else
        {
            retCode = sendRequest(request, request.getPageNum());
        }

        // Returns sendRequest's code: 0 once the request is handed off, or negative on a
        // configuration or agent failure.
        return retCode;
    }

    @Override
    public void setPageNum(int pageNum)
    {
        testRequest.setPageNum(pageNum);
    }

    @Override
    public void setListener(Listener listener)
    {
        // A null listener is ignored, so the previous one stays registered.
        if (null != listener)
        {
            this.listener = listener;
        }
    }

    @Override
    public void setResultFields(List<String> listResultFields)
    {
    }

    @Override
    public void setDescription(String sDesc)
    {
        this.description = sDesc;
    }

    @Override
    public void setSummary(String sSmry)
    {
        this.summary = sSmry;
    }

    @Override
    public String getSummary()
    {
        return this.summary;
    }

    @Override
    public Object parseMessage(Message msg)
    {
        Object uiInfo = null;

        Logger.debug(TAG, "onProcessMessage begin");

        // Without a listener the message is dropped and null is returned.
        if (null != listener)
        {
            // The listener's return value becomes parseMessage's result.
            uiInfo = listener.ProcessRspMsg(msg);
        }
        else
        {
            Logger.debug(TAG, "onProcessMessage end");
        }

        return uiInfo;
    }

    @Override
    public void cancel()
    {
        // Cancels through RequestManager even in proxy mode, then clears the params so that a
        // second cancel does nothing.
        if (null != requestParams)
        {
            RequestManager.getInstance().cancelRequest(requestParams);
            requestParams = null;
        }
    }

    @Override
    public void release()
    {
        // Performs the same cancellation as cancel; either one may be called more than once.
        if (null != requestParams)
        {
            RequestManager.getInstance().cancelRequest(requestParams);
            requestParams = null;
        }
    }

    @Override
    public int sendRequest(Request request, int pageNum)
    {
        int msgCode = request.getMsgCode();
        String reqId = request.getRequestCode();
        // The config is keyed by request code, or by the message code as text when there is none;
        // for example, message code 1203 looks up "1203".
        if (null == reqId)
        {
            reqId = Integer.toString(msgCode);
        }
        
        SessionInfo cacheEntry = ConfigLoader.getInstance().getRequestConfig(reqId);
        if (null == cacheEntry)
        {
            Logger.warn(TAG, "request is not confiured in requestconfig.xml! RequestId:" + reqId);
            // -2 means there is no config entry for this id, and nothing is sent.
            return -2;
        }
        
        // An enabledState of -1 leaves the entry's own flag as it is.
        if (0 == enabledState)
        {
            cacheEntry.setEnabled(false);
        }
        else if (1 == enabledState)
        {
            cacheEntry.setEnabled(true);
        }
        cacheEntry.setDescription(description);
        cacheEntry.setRemark(remark);
        cacheEntry.setSummary(summary);

        // Parameter with page information
        PageInfo pageInfo = new PageInfo();
        // The entry's getState gives the page index and getLevel the page size; the title joins
        // state and account with a dash, for example state 2 gives "2-" followed by the account.
        String pageTitle = cacheEntry.getState() + "-" + cacheEntry.getAccount();
        pageInfo.setIndex(cacheEntry.getState());
        pageInfo.setSize(cacheEntry.getLevel());
        pageInfo.setTitle(pageTitle);

        // Parameter with Http attribute
        HttpAttribute attribute = new HttpAttribute();
        // Config values are in seconds, so 15 becomes a 15000 ms connect timeout; zero or negative
        // leaves the HttpAttribute default.
        if (0 < cacheEntry.getType())
        {
            attribute.setConnectTimeout(cacheEntry.getType() * 1000);
        }
        // The socket timeout follows the same rule, taken from getCount.
        if (0 < cacheEntry.getCount())
        {
            attribute.setSocketTimeout(cacheEntry.getCount() * 1000);
        }

        // Parameter with ServerUrl
        String serverUrl = null;
        Map nvMap = request.getRequestParamsMap();
        if (null != nvMap)
        {
            // An empty ServerUrl in the map counts as absent, so the config's account is used
            // instead.
            serverUrl = (String) nvMap.get("ServerUrl");
            if ((null == serverUrl) || "".equals(serverUrl))
            {
                serverUrl = null;
            }
            
            String nameValue = (String) nvMap.get("HTTP.charset");
        }
        if (null == serverUrl)
        {
            // The config entry's account holds the fallback server URL.
            serverUrl = cacheEntry.getAccount();
            if ((null == serverUrl) || "".equals(serverUrl))
            {
                Logger.warn(TAG, "ServerUrl is not confiured in requestconfig.xml! RequestId:" + reqId);
                // -3 means neither the map nor the config supplies a URL.
                return -3;
            }
            Logger.debug(TAG, "RequestId:" + reqId + " ServerUrl:" + serverUrl);
        }
        
        // Replace the address placeholder with ip:port from the request, the login server or the home page
        if (-1 != serverUrl.indexOf("{ipadd:port}"))
        {
            String ipAddr = "";

            if (null != nvMap)
            {
                String sAddress = (String) nvMap.get("requestIP");
                if (null != sAddress)
                {
                    ipAddr += sAddress;
                }

                sAddress = (String) nvMap.get("requestPort");
                if (null != sAddress)
                {
                    ipAddr += (":" + sAddress);
                }
            }

            Logger.debug(TAG, "serverAddr is 1: " + ipAddr);

            // With nothing in the map, the login server address is used as it is.
            if ("".equals(ipAddr))
            {
                String sIpAddr = SDKLoginMgr.getInstance().getSerIpAddress();
                if (null != sIpAddr)
                {
                    ipAddr = sIpAddr;
                }
            }
            else if (ipAddr.startsWith(":"))
            {
                // only a port was given, prepend the server IP
                String sIpAddr = SDKLoginMgr.getInstance().getSerIpAddress();
                // If the login server address is unknown, the port stays bare and the home page
                // step below can supply a host.
                if (null != sIpAddr)
                {
                    ipAddr = sIpAddr + ipAddr;
                }
            }

            // When no port is known yet and there is a home page, an empty address becomes
            // host:EPG port and a bare IP gets the EPG port, with the EPG scheme. Without a home page
            // the address stays as it is, possibly empty.
            if (-1 == ipAddr.indexOf(":"))
            {
                // This step runs only while ipAddr has no colon, meaning it is empty or an IP
                // without a port; an address that already holds a port skips it.
                URL homepage = SDKLoginMgr.getInstance().getHomePage();
                if (null != homepage)
                {
                    String sHostAddr = homepage.getHost();
                    if ("".equals(ipAddr))
                    {
                        // For example, an empty address, home page host h and EPG port 8080 give
                        // "h:8080".
                        ipAddr = sHostAddr + ":" + SDKLoginMgr.getInstance().getEPGPort();
                    }
                    else if (ipAddr.startsWith(":"))
                    {
                        // only a port was given, prepend the home page host
                        ipAddr = sHostAddr + ipAddr;
                    }
                    else if (-1 == ipAddr.indexOf(":"))
                    {
                        // A bare IP keeps its value and gets the EPG port appended.
                        ipAddr += (":" + SDKLoginMgr.getInstance().getEPGPort());
                    }
                    serverUrl = serverUrl.replace("http://{ipadd:port}", SDKLoginMgr.getInstance().getEPGScheme() + "://{ipadd:port}");
                }
            }

            // Every occurrence is replaced; if no address was found, the placeholder becomes an
            // empty string.
            serverUrl = serverUrl.replace("{ipadd:port}", ipAddr);
        }

        // Replace the frame placeholder, or pass it on as a parameter in proxy mode
        if (-1 != serverUrl.indexOf("{frame}"))
        {
            String staticAddr = null;
            if (null != nvMap)
            {
                // A {frame} value in the map takes precedence over the StypeUrl entry of the login
                // user info.
                staticAddr = (String) nvMap.get("{frame}");
            }

            if (null == staticAddr)
            {
                staticAddr = SDKLoginMgr.getInstance().getUserInfo("StypeUrl");
            }

            // If neither source has a value, {frame} stays in the URL unchanged.
            if (null != staticAddr)
            {
                // In proxy mode the URL keeps {frame} and the value travels as a parameter, which
                // the key filter below lets through only in proxy mode; the map is created here so
                // that the parameter is sent.
                if (ConfigManager.isProxyEnabled())
                {
                    if (null == nvMap)
                    {
                        nvMap = new HashMap();
                    }
                    nvMap.put("{frame}", staticAddr);
                }
                else
                {
                    serverUrl = serverUrl.replace("{frame}", staticAddr);
                }
            }
        }

        // Parameter with request method.
        String requestMethod = null;
        String method = cacheEntry.getName();
        if (null != nvMap)
        {
            // The map's requestMethod takes precedence over the config entry's name.
            requestMethod = (String) nvMap.get("requestMethod");
        }
        if (null == requestMethod)
        {
            requestMethod = method;
        }
        // When both are absent, the method is Get.
        if (null == requestMethod)
        {
            method = "Get";
        }
        else
        {
            // Matching is by substring, checking post first, then put, then get, so "HTTP_POST"
            // gives Post; a value that matches none, such as "delete", stays lowercased.
            method = requestMethod.toLowerCase();
            if (-1 != method.indexOf("post"))
            {
                method = "Post";
            }
            else if (-1 != method.indexOf("put"))
            {
                method = "Put";
            }
            else if (-1 != method.indexOf("get"))
            {
                method = "Get";
            }
        }

        // The config's getLanguage names the page parameter; it is overwritten only when the map
        // already has that key and pageNum is positive, for example setting it to "3" for page 3.
        if (null != nvMap && nvMap.containsKey(cacheEntry.getLanguage()) && (pageNum > 0))
        {
            // Page number parameter
            nvMap.put(cacheEntry.getLanguage(), Integer.toString(pageNum));
        }

        // A non-null result is a body built from the entry and the map, and in that case the map
        // is not turned into parameters.
        String xmlBody = ModelSerializer.serialize(cacheEntry, nvMap);

        HttpRequest httpRequest = null;
        if (null == xmlBody)
        {
            List<NameValuePair> nvPairs = new ArrayList<NameValuePair>();
            if (null != nvMap)
            {
                Set<String> keys = nvMap.keySet();
                for (String key : keys)
                {
                    Object value = nvMap.get(key);
                    // Either key supplies the raw body; if both are present, the one iterated last
                    // wins.
                    if ("HttpPostBody".equals(key) || "requestData".equals(key))
                    {
                        xmlBody = (String) value;
                    }
                    else if (!"".equalsIgnoreCase(key) && !"requestID".equalsIgnoreCase(key)
                            && (!"requestIP".equalsIgnoreCase(key) || ConfigManager.isProxyEnabled())
                            && !"ServerUrl".equalsIgnoreCase(key)
                            && !"IsReturnRawData".equalsIgnoreCase(key)
                            && !"requestMethod".equalsIgnoreCase(key)
                            && (!"{frame}".equalsIgnoreCase(key) || ConfigManager.isProxyEnabled())
                            && !"HTTP.charset".equalsIgnoreCase(key))
                    {
                        // Control keys are dropped, requestIP and {frame} are sent only in proxy
                        // mode, and requestPort is sent like any other key; each value is cast to
                        // String.
                        nvPairs.add(new BasicNameValuePair(key, (String) value));
                    }
                }
            }

            if (null != xmlBody)
            {
                Logger.debug(TAG, "Post or PUT body:" + xmlBody);
                // A body turns any method other than Post or Put into Post; for example, Get with
                // requestData becomes Post.
                if (!"Post".equalsIgnoreCase(method) && !"Put".equalsIgnoreCase(method))
                {
                    method = "Post";
                }
            }

            // Create the request
            httpRequest = new HttpRequest(method, serverUrl, nvPairs, xmlBody);
        }
        else
        {
            Logger.debug(TAG, "Post or PUT body:" + xmlBody);

            // A body needs POST or PUT
            if (!"Post".equalsIgnoreCase(method) && !"Put".equalsIgnoreCase(method))
            {
                method = "Post";
            }
            // Create the request
            httpRequest = new HttpRequest(method, serverUrl, xmlBody);
        }
        
        // Parameter with headers
        Map<String, String> headerMap = request.getHeaderMap();
        // Headers from the request are copied as given; a null map means no headers are added.
        if (null != headerMap)
        {
            for (String key : headerMap.keySet())
            {
                httpRequest.addHeader(key, headerMap.get(key));
            }
        }
        // Attach the original request
        httpRequest.setExtra(request);

        // Replaces the previous params, so cancel, release and LoginCallback's resend act only on
        // this latest request.
        requestParams = new HttpRequestParams(pageInfo, attribute, httpRequest, new ResponseListener(this, cacheEntry, request));

        if (ConfigManager.isProxyEnabled())
        {
            Agent agent = AgentFactory.createAgent(ConfigManager.getProxyType());
            if (null == agent)
            {
                // -1 means no agent exists for the proxy type; the params are already stored, so
                // cancel still targets them.
                return -1;
            }
            
            // In proxy mode the entry and params go to the agent instead of RequestManager.
            agent.requestWithToken(cacheEntry, requestParams);
        }
        else
        {
            RequestManager.getInstance().addRequest(requestParams);
        }

        // 0 only means the request was handed off; the result arrives later through the
        // ResponseListener.
        return 0;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Cancels a request still in flight when the dispatcher is collected, just as release
        // does.
        if (null != requestParams)
        {
            RequestManager.getInstance().cancelRequest(requestParams);
            requestParams = null;
        }
        super.finalize();
    }
}
