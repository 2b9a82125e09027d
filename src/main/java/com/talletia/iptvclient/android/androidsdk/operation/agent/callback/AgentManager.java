/*
 * Sends the client's HTTP requests either straight to HttpEngine or through a configured proxy
 * that needs an access token from a JSON token handshake. requestWithToken picks the route from
 * the request id in the SessionInfo. Token requests update the stored credentials and handshake,
 * and account requests reset the token and are replayed by AgentRequestCallback. Any other proxied
 * request first handshakes when a needed token is missing, then is rewritten into a version-info,
 * image or general proxy call. Credentials, tokens and the grant type live in package-visible
 * fields that the callback classes read and change. Without init, clientId and clientSecret stay
 * null unless a token request supplies them, and every handshake then fails with param_is_null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import android.content.Context;
import android.os.Handler;

import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.androidsdk.http.bean.HttpsRequestParams;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.http.SessionCache;
import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.config.RequestConfig;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.net.HttpEngine;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.Agent;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.HttpStatus;

public class AgentManager
  implements Agent
{
  private String clientId;
  private String clientSecret;
  private String username;
  private String password;
  /**
   * Current proxy token, package-private so AgentRequestCallback can read it; an accounts request
   * sets it to null before forcing a password handshake.
   */
  String accessToken;
  /**
   * Used by version-info calls when accessToken is null. While this is null, any proxied request
   * that does not already need a password handshake first runs a client_credentials handshake.
   */
  String fallbackToken;
  /**
   * Sent only under the refresh_token grant; performHandshake refuses that grant while this is
   * null.
   */
  String refreshToken;
  /**
   * Grant for the next handshake, kept after it runs; when null, performHandshake derives it from
   * whether a username or password is set.
   */
  String grantType;
  int timeout;
  /**
   * Delay in milliseconds between the refresh_token handshakes run by refreshTask; zero or
   * negative stops the cycle.
   */
  int refreshInterval;
  static final String TAG = AgentManager.class.getSimpleName();
  /**
   * Shared instance created lazily by getInstance.
   */
  public static AgentManager instance;
  /**
   * Self-reposting refresh loop; it does nothing until it is posted to handler.
   */
  Runnable refreshTask = new RefreshTokenTask(this);
  /**
   * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
   * this manager, and refreshTask runs on that thread.
   */
  Handler handler = new Handler();
  
  /**
   * Wraps the caller's listener in an XmlDataCallback for general proxy calls, passing along the
   * {frame} value taken from the request parameters.
   */
  private HttpCallback createSessionListener(SessionInfo config, HttpRequestParams params, String userFrame)
  {
    HttpCallback listener = params.getListener();
    params.getHttpAttr();
    return new XmlDataCallback(this, listener, params, config, userFrame);
  }
  
  /**
   * Creates the instance on the first call and returns that same instance afterwards.
   */
  public static AgentManager getInstance()
  {
    if (instance == null) {
      instance = new AgentManager();
    }
    return instance;
  }
  
  /**
   * Builds the JSON error body handed to listeners, or an empty string when config is null.
   * SessionInfo fields serve as layout settings. A title of OBJECT selects the fixed keys error
   * and error_desc. Otherwise description and remark name the keys, falling back to returncode and
   * errormsg when blank. Example: code 17, message bad and blank keys give
   * {"returncode":"17","errormsg":"bad"}.
   */
  String buildErrorJson(SessionInfo config, int code, String message)
  {
    String result;
    if (config == null)
    {
      result = "";
    }
    else
    {
      String format = config.getTitle();
      String errorKey = config.getDescription();
      String descKey = config.getRemark();
      if ((errorKey == null) || ("".equals(errorKey.trim()))) {
        errorKey = "returncode";
      }
      if ((descKey == null) || ("".equals(descKey.trim()))) {
        descKey = "errormsg";
      }
      StringBuilder builder = new StringBuilder();
      if ("OBJECT".equalsIgnoreCase(format)) {
        builder.append("{\"error\":\"").append(code).append("\",\"error_desc\":\"").append(message).append("\"}");
      } else {
        builder.append("{\"").append(errorKey).append("\":\"").append(code).append("\",\"").append(descKey).append("\":\"").append(message).append("\"}");
      }
      result = builder.toString();
    }
    return result;
  }
  
  /**
   * Maps a symbolic error such as argument_exception to a number with RequestConfig.getErrorCode,
   * then combines it with the request id parsed from config.getUserId through
   * ErrorCodes.toErrorCode. The result is formatted by buildErrorJson, and a null config yields an
   * empty string.
   */
  String buildErrorJsonFromCode(SessionInfo config, String error, String message)
  {
    String result;
    if (config == null)
    {
      result = "";
    }
    else
    {
      int requestId = 0;
      try
      {
        requestId = Integer.parseInt(config.getUserId());
      }
      catch (NumberFormatException exception)
      {
        // a non-numeric request id is treated as 0
      }
      result = buildErrorJson(config, ErrorCodes.toErrorCode(requestId, RequestConfig.getInstance().getErrorCode(error)), message);
    }
    return result;
  }
  
  // Escapes backslashes and quotes so a value cannot break out of its JSON string
  private static String escapeJson(String value)
  {
    // Backslashes must be doubled first. Otherwise the backslash added before a quote would itself
    // be doubled: a"b would become a\\"b instead of a\"b.
    return value.replace("\\", "\\\\").replace("\"", "\\\"");
  }
  
  /**
   * Gets a proxy token by sending a JSON credential body to the endpoint described by the token
   * request's SessionInfo, and reports through callback.onResult; callback may be null, as
   * RefreshTokenTask passes it. With the proxy disabled it reports none at once, which
   * AgentRequestCallback and the retry callbacks treat as the go-ahead. Missing client
   * credentials, grant credentials or token config give param_is_null, and an unknown grant gives
   * invalid_grant_type. In these cases nothing is sent. TokenCallback receives the reply.
   */
  void performHandshake(AgentCallback callback)
  {
    if (!RequestConfig.getInstance().isProxyEnabled())
    {
      if (callback != null) {
        callback.onResult("none", "Agent not need.", null);
      }
    }
    else if ((this.clientId != null) && (this.clientSecret != null))
    {
      String name = "";
      String pass = "";
      String refresh = "";
      // A null grant is derived once and stored: with no username and no password it becomes
      // client_credentials, and with either one set it becomes password.
      if (this.grantType == null)
      {
        if ((this.username == null) && (this.password == null)) {
          this.grantType = "client_credentials";
        } else {
          this.grantType = "password";
        }
      }
      // Credentials the grant does not use stay empty strings, so the body always carries all six
      // keys.
      if ("password".equals(this.grantType))
      {
        if ((this.username == null) || (this.password == null))
        {
          Logger.error(TAG, "Handshake params required!");
          if (callback != null) {
            callback.onResult("param_is_null", "Handshake params required!", null);
          }
          return;
        }
        name = this.username;
        pass = this.password;
      }
      else if ("refresh_token".equals(this.grantType))
      {
        if (this.refreshToken == null)
        {
          Logger.error(TAG, "Handshake refresh_token required!");
          if (callback != null) {
            callback.onResult("param_is_null", "Handshake refresh_token required!", null);
          }
          return;
        }
        refresh = this.refreshToken;
      }
      else if (!"client_credentials".equals(this.grantType))
      {
        Logger.error(TAG, "Unknow grant_type!Ignore.");
        if (callback != null) {
          callback.onResult("invalid_grant_type", "Invalid grant_type!", null);
        }
        return;
      }
      StringBuilder builder = new StringBuilder();
      // grant_type needs no escaping, because by now it is one of the three literal grants checked
      // above.
      builder.append("{").append("\"grant_type\":\"").append(this.grantType).append("\"");
      builder.append(",").append("\"client_id\":\"").append(escapeJson(this.clientId)).append("\"");
      builder.append(",").append("\"client_secret\":\"").append(escapeJson(this.clientSecret)).append("\"");
      builder.append(",").append("\"refresh_token\":\"").append(escapeJson(refresh)).append("\"");
      builder.append(",").append("\"username\":\"").append(escapeJson(name)).append("\"");
      builder.append(",").append("\"password\":\"").append(escapeJson(pass)).append("\"}");
      // The token endpoint is configured as an ordinary SessionInfo, looked up by the token
      // request id.
      String tokenRequestId = RequestConfig.getInstance().getTokenRequestId();
      SessionInfo tokenConfig = ConfigLoader.getInstance().getConfig(tokenRequestId);
      if (tokenConfig == null)
      {
        if (callback != null) {
          callback.onResult("param_is_null", "Config params required!", null);
        }
      }
      else
      {
        HttpAttribute httpAttribute = new HttpAttribute();
        // type and count hold seconds, so 15 becomes a 15000 ms timeout; zero or negative leaves
        // that timeout unset here.
        if (tokenConfig.getType() > 0) {
          httpAttribute.setConnectTimeout(tokenConfig.getType() * 1000);
        }
        if (tokenConfig.getCount() > 0) {
          httpAttribute.setSocketTimeout(tokenConfig.getCount() * 1000);
        }
        // name holds the HTTP method. Anything containing post becomes Post, anything containing
        // get becomes Get, and null becomes Get. Any other value is passed on lower-cased, so PUT
        // is sent as put.
        String configuredMethod = tokenConfig.getName();
        String method;
        if (configuredMethod == null)
        {
          method = "Get";
        }
        else
        {
          method = configuredMethod.toLowerCase();
          if (-1 != method.indexOf("post")) {
            method = "Post";
          } else if (-1 != method.indexOf("get")) {
            method = "Get";
          }
        }
        // account holds the token endpoint URL.
        String url = tokenConfig.getAccount();
        HttpRequest httpRequest = new HttpRequest(method, url, builder.toString());
        httpRequest.getHeaderMap().put("Content-type", "application/json");
        HttpsRequestParams httpsParams = new HttpsRequestParams(null, httpAttribute, httpRequest, new TokenCallback(this, callback));
        
        Logger.debug(TAG, "Do handshake ...");
        HttpEngine.getInstance().execute(httpsParams);
      }
    }
    else if (callback != null)
    {
      callback.onResult("param_is_null", "Handshake params required!", null);
    }
  }
  
  /**
   * Package-private and final so AgentRequestCallback can wrap the caller's listener in an
   * IptvDataCallback for the replayed accounts request.
   */
  final HttpCallback createAgentListener(SessionInfo config, HttpRequestParams params)
  {
    HttpCallback listener = params.getListener();
    params.getHttpAttr();
    return new IptvDataCallback(this, listener, config, params);
  }
  
  /**
   * Listener wrapper for version-info proxy calls.
   */
  private HttpCallback createServerListener(SessionInfo config, HttpRequestParams params)
  {
    HttpCallback listener = params.getListener();
    params.getHttpAttr();
    return new VersionInfoCallback(this, listener, config, params);
  }
  
  /**
   * Listener wrapper for image proxy calls.
   */
  private HttpCallback createProxyListener(SessionInfo config, HttpRequestParams params)
  {
    HttpCallback listener = params.getListener();
    return new ImageCallback(this, listener, params, config);
  }
  
  /**
   * Loads RequestConfig, which every routing decision below reads, and takes the client id and
   * secret from ConfigManager.
   */
  @Override
  public void init(Context context)
  {
    RequestConfig.getInstance().loadConfig(context);
    this.timeout = RequestConfig.getInstance().getRefreshInterval();
    this.clientId = ConfigManager.getConfigValue("ClientID");
    this.clientSecret = ConfigManager.getConfigValue("ClientSecret");
  }
  
  /**
   * Treats a plain request as an image request. The synthetic SessionInfo carries the image
   * request id, so requestWithToken either sends it directly or takes the image proxy branch.
   */
  @Override
  public void request(HttpRequestParams params)
  {
    SessionInfo config = new SessionInfo();
    config.setState(3);
    config.setUserId(RequestConfig.getInstance().getImageRequestId());
    requestWithToken(config, params);
  }
  
  @Override
  public void requestWithToken(SessionInfo config, HttpRequestParams params)
  {
    // A null config is logged and dropped, and a null params is ignored, so in both cases no
    // listener is ever called.
    if (config == null)
    {
      Logger.error(TAG, "config is null.Ignore.");
      return;
    }
    if (params != null)
    {
      String requestId = config.getUserId();
      // Requests the proxy is not configured for skip all token handling.
      if (!RequestConfig.getInstance().isProxyRequest(requestId))
      {
        Logger.debug(TAG, "no need agent " + requestId);
        HttpEngine.getInstance().execute(params);
        return;
      }
      HttpCallback listener = params.getListener();
      params.getHttpAttr();
      HttpRequest originalRequest = params.getReq();
      List<NameValuePair> requestParams = originalRequest.getParams();
      String body = originalRequest.getBody();
      // Token requests carry credentials as parameters. Non-null values overwrite the stored ones
      // before the handshake, and names are matched exactly, so Username and Password must be
      // capitalized here.
      if (RequestConfig.getInstance().getTokenRequestId().equals(requestId))
      {
        if (requestParams != null)
        {
          for (NameValuePair pair : requestParams)
          {
            String name = pair.getName();
            String value = pair.getValue();
            if (value != null)
            {
              if ("grant_type".equals(name)) {
                this.grantType = value;
              } else if ("client_id".equals(name)) {
                this.clientId = value;
              } else if ("client_secret".equals(name)) {
                this.clientSecret = value;
              } else if ("Username".equals(name)) {
                this.username = value;
              } else if ("Password".equals(name)) {
                this.password = value;
              }
            }
          }
          // ResultCallback receives the handshake outcome on behalf of the caller.
          performHandshake(new ResultCallback(this, listener, params));
        }
        else if (listener != null)
        {
          // Without parameters there is nothing to handshake with, so the listener gets an
          // argument_exception error body as an HTTP 200 response.
          StringEntity entity;
          try
          {
            entity = new StringEntity(buildErrorJsonFromCode(config, "argument_exception", "params is null"), "UTF-8");
          }
          catch (UnsupportedCharsetException exception)
          {
            Logger.logException(exception);
            return;
          }
          HttpResponse response = new HttpResponse(HttpStatus.SC_OK, entity);
          listener.onData(params.getReq(), response);
        }
        return;
      }
      // On other proxied requests, lower-case username and password parameters replace the stored
      // credentials, null values included, so a later password handshake uses them.
      if (requestParams != null)
      {
        for (NameValuePair pair : requestParams)
        {
          String name = pair.getName();
          String value = pair.getValue();
          if ("username".equals(name)) {
            this.username = value;
          } else if ("password".equals(name)) {
            this.password = value;
          }
        }
      }
      // Account requests always start from a fresh password handshake, and AgentRequestCallback
      // replays the original request once that handshake reports none.
      if (RequestConfig.getInstance().getAccountsRequestId().equals(requestId))
      {
        this.accessToken = null;
        this.grantType = "password";
        AgentRequestCallback agentRequestCallback = new AgentRequestCallback(this, originalRequest, params, listener, config);
        performHandshake(agentRequestCallback);
        return;
      }
      // A non-version-info request with no accessToken forces a password handshake. A request with
      // accessToken set but fallbackToken null, or any version-info request without fallbackToken,
      // forces client_credentials. TokenRefreshCallback receives the result along with the
      // request.
      int handshakeNeeded = 0;
      if ((!RequestConfig.getInstance().getVersionInfoRequestId().equals(requestId)) && (this.accessToken == null))
      {
        handshakeNeeded = 1;
        this.grantType = "password";
      }
      else if (this.fallbackToken == null)
      {
        handshakeNeeded = 1;
        this.grantType = "client_credentials";
      }
      if (handshakeNeeded != 0)
      {
        TokenRefreshCallback tokenRefreshCallback = new TokenRefreshCallback(this, config, params, listener);
        performHandshake(tokenRefreshCallback);
        return;
      }
      // Only the method and URL are copied, with the caller's attributes reused; each branch below
      // sets its own parameters, URL or body.
      HttpsRequest proxyRequest = new HttpsRequest(originalRequest.getMethod(), originalRequest.getUrl());
      HttpsRequestParams proxyParams = new HttpsRequestParams(params.getAttr(), proxyRequest);
      if (RequestConfig.getInstance().getVersionInfoRequestId().equals(requestId))
      {
        // The last requestIP parameter names the target server; a missing one is reported as
        // argument_exception.
        String server = null;
        if (requestParams != null)
        {
          for (NameValuePair pair : requestParams)
          {
            if (pair != null) {
              server = "requestIP".equals(pair.getName()) ? pair.getValue() : server;
            }
          }
        }
        if (server == null)
        {
          if (listener != null)
          {
            StringEntity entity;
            try
            {
              entity = new StringEntity(buildErrorJsonFromCode(config, "argument_exception", "Server is null"), "UTF-8");
            }
            catch (UnsupportedCharsetException exception)
            {
              Logger.logException(exception);
              return;
            }
            listener.onData(params.getReq(), new HttpResponse(HttpStatus.SC_OK, entity));
          }
          return;
        }
        List serverParams = new ArrayList();
        BasicNameValuePair tokenPair;
        // accessToken is preferred, then fallbackToken, then an empty string.
        if (this.accessToken != null) {
          tokenPair = new BasicNameValuePair("access_token", this.accessToken);
        } else if (this.fallbackToken != null) {
          tokenPair = new BasicNameValuePair("access_token", this.fallbackToken);
        } else {
          tokenPair = new BasicNameValuePair("access_token", "");
        }
        BasicNameValuePair serverPair = new BasicNameValuePair("server", server);
        serverParams.add(tokenPair);
        serverParams.add(serverPair);
        // The original parameters are replaced by access_token and server alone.
        proxyRequest.setParams(serverParams);
        if (listener != null) {
          proxyParams.setListener(createServerListener(config, params));
        }
      }
      else if (RequestConfig.getInstance().getImageRequestId().equals(requestId))
      {
        // An unparsable URL is reported as a 404 with no entity.
        String urlString = originalRequest.getUrl();
        URL url;
        try
        {
          url = new URL(urlString);
        }
        catch (MalformedURLException exception)
        {
          if (listener != null)
          {
            HttpResponse response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
            listener.onData(params.getReq(), response);
          }
          return;
        }
        String host = url.getHost();
        int port = url.getPort();
        if (-1 != port) {
          host = host + ":" + port;
        }
        // The first path segment and the leading slash are dropped, so /ctx/img/a.png becomes
        // img/a.png. A single segment such as /a.png is kept whole and becomes a.png.
        String path = url.getPath();
        if (path.startsWith("/"))
        {
          int index = path.indexOf("/", 1);
          if (-1 != index) {
            path = path.substring(index);
          }
        }
        String relativePath = path.startsWith("/") ? path.replaceFirst("/", "") : path;
        List imageParams = new ArrayList();
        BasicNameValuePair tokenPair = new BasicNameValuePair("access_token", this.accessToken);
        BasicNameValuePair serverPair = new BasicNameValuePair("server", host);
        BasicNameValuePair pathPair = new BasicNameValuePair("path", relativePath);
        imageParams.add(tokenPair);
        imageParams.add(serverPair);
        imageParams.add(pathPair);
        // The image is fetched from the configured image proxy, with access_token, server and path
        // as its parameters.
        proxyRequest.setUrl(RequestConfig.getInstance().getImageProxy());
        proxyRequest.setParams(imageParams);
        if (listener != null) {
          proxyParams.setListener(createProxyListener(config, params));
        }
      }
      else
      {
        String urlString = originalRequest.getUrl();
        URL url;
        try
        {
          url = new URL(urlString);
        }
        catch (MalformedURLException exception)
        {
          if (listener != null)
          {
            HttpResponse response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
            listener.onData(params.getReq(), response);
          }
          return;
        }
        // Any other request is wrapped in a JSON envelope with access_token, service_name,
        // server_ip_port, input_data and userframe, and POSTed to the general proxy.
        String userFrame = "";
        String host = url.getHost();
        int port = url.getPort();
        if (-1 != port) {
          host = host + ":" + port;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("{\"access_token\":\"").append(this.accessToken).append("\"");
        builder.append(",\"service_name\":\"").append(RequestConfig.getInstance().getProxyServiceName(requestId)).append("\"");
        builder.append(",\"server_ip_port\":\"").append(host).append("\"");
        builder.append(",\"input_data\":\"");
        String contextPath = "";
        String subPath = "";
        // The path is split after its first segment: /ctx/svc/list gives contextPath /ctx and
        // subPath /svc/list, and with no second slash both stay empty. serverKey, for example
        // h:8080/ctx, keys the SessionCache lookup and is attached as the request's extra.
        String path = url.getPath();
        if (path.startsWith("/"))
        {
          int index = path.indexOf("/", 1);
          if (-1 != index) {
            contextPath = path.substring(0, index);
            subPath = path.substring(index);
          }
        }
        String serverKey = host + contextPath;
        Map<String, String> headerMap = originalRequest.getHeaderMap();
        // A body takes precedence over parameters and is sent whole as input_data.
        if (body != null)
        {
          // XML bodies are entity-encoded before JSON escaping; a body counts as XML when the
          // config url is XML or the body starts with an XML declaration. The & is replaced first
          // so the entities added afterwards are not encoded again. Example: <a/> becomes
          // &lt;a&#47;&gt;.
          if (("XML".equalsIgnoreCase(config.getUrl())) || (body.startsWith("<?xml version=\"")))
          {
            builder.append(escapeJson(body.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;").replaceAll(">", "&gt;").replaceAll("/", "&#47;")));
          }
          else
          {
            builder.append(escapeJson(body));
          }
        }
        else if (requestParams != null)
        {
          // Without a body, input_data is subPath, then an optional ;jsessionid= segment, then a
          // query string built from the parameters.
          builder.append(escapeJson(subPath));
          String cookie = headerMap.get("Cookie");
          String sessionId;
          // The session id comes from a JSESSIONID cookie when there is one, the last match
          // winning, and otherwise from SessionCache for serverKey; with neither, no jsessionid
          // segment is added.
          if ((cookie != null) && ((cookie.startsWith("JSESSIONID=")) || (-1 != cookie.indexOf(";JSESSIONID="))))
          {
            String[] cookieParts = cookie.split(";");
            sessionId = null;
            for (String cookiePart : cookieParts)
            {
              if (cookiePart.startsWith("JSESSIONID=")) {
                sessionId = cookiePart.substring(cookiePart.indexOf("=") + 1);
              }
            }
          }
          else
          {
            sessionId = null;
          }
          if (sessionId == null)
          {
            SessionCache sessionCache = SessionCache.getInstance();
            sessionId = sessionCache.getSessionId(serverKey);
          }
          if (sessionId != null) {
            builder.append(";jsessionid=").append(escapeJson(sessionId));
          }
          // The {frame} pair is returned as userframe instead of a query parameter, requestIP is
          // dropped, and pairs with a null name or value are skipped.
          if (requestParams.size() > 0)
          {
            builder.append("?");
            userFrame = "";
            for (NameValuePair pair : requestParams)
            {
              if (pair != null)
              {
                String name = pair.getName();
                String value = pair.getValue();
                if ((name != null) && (value != null)) {
                  if ("{frame}".equalsIgnoreCase(name)) {
                    userFrame = value;
                  } else if (!"requestIP".equalsIgnoreCase(name)) {
                    builder.append(escapeJson(name)).append("=").append(escapeJson(value)).append("&");
                  }
                }
              }
            }
            // Removes the trailing separator, so a=1 and b=2 give ?a=1&b=2; if every pair was
            // skipped, the lone ? is removed.
            if (('?' == builder.charAt(builder.length() - 1)) || ('&' == builder.charAt(builder.length() - 1))) {
              builder.deleteCharAt(builder.length() - 1);
            }
          }
        }
        // Closes input_data and adds userframe, which stays empty unless a {frame} parameter was
        // seen.
        builder.append("\",\"userframe\":\"" + escapeJson(userFrame) + "\"}");
        
        proxyRequest.setUrl(RequestConfig.getInstance().getProxy());
        proxyRequest.setMethod("Post");
        proxyRequest.setHeader("Content-type", "application/json");
        proxyRequest.setBody(builder.toString());
        // Parameters are cleared because everything travels in the JSON body.
        proxyRequest.setParams(null);
        proxyRequest.setExtra(serverKey);
        if (listener != null) {
          proxyParams.setListener(createSessionListener(config, params, userFrame));
        }
      }
      // Reached by all three proxy branches once their request and listener are set up.
      HttpEngine.getInstance().execute(proxyParams);
    }
  }
}
