/*
 * Sends GET, POST and PUT requests through a fresh Apache DefaultHttpClient for each call and
 * wraps the reply in the SDK's own HttpResponse, with a header map and a charset. sendRequest
 * picks getRequest, postRequest or putRequest by the method string. Each of those checks the URL,
 * takes a charset from the request headers, rebuilds the URL with normalizeUrl, may append params
 * to the query, derives a session key of host[:port] plus the first path segment and inserts a
 * cached jsessionid. It then hands off to executeGet, executePost or executePut, which run the
 * call, build the result and store any JSESSIONID from Set-Cookie into the shared SessionCache
 * under the same key, so a later request to that key reuses it. When the config value RecordData
 * is "1", each execute method also builds a text transcript of request and response and submits it
 * to a one-thread pool for writing.
 */
package com.talletia.androidsdk.http.client;

import android.os.Environment;

import com.talletia.androidsdk.ThreadManager;
import com.talletia.androidsdk.http.SessionCache;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.HttpStatus;

 /**
  * All members are static and hold no per-call state; each execute method builds its own
  * DefaultHttpClient, so timeouts and the redirect handler apply to that one call only.
  */
 public class HttpSender
 {
   private static final String TAG = HttpSender.class.getSimpleName();
 
   /**
    * A null attribute makes the handlers use their default timeouts of 10000 ms to connect and
    * 40000 ms per socket read.
    */
   public static com.talletia.androidsdk.http.bean.HttpResponse sendRequest(HttpRequest request)
   {
     return sendRequest(request, null);
   }
 
   /**
    * The method string is matched exactly and case-sensitively against "Get", "Post" and "Put", so
    * "GET" or "post" is logged as unknown and null comes back. Null is also returned for a null
    * request or an empty method; otherwise the result is whatever the chosen handler returns,
    * which may itself be null.
    */
   public static com.talletia.androidsdk.http.bean.HttpResponse sendRequest(HttpRequest request, HttpAttribute attribute)
   {
     com.talletia.androidsdk.http.bean.HttpResponse resp = null;
     if (request == null) {
       Logger.warn(TAG, "HttpRequest is null!");
     } else {
       String method = request.getMethod();
       if ((method == null) || ("".equals(method))) {
         Logger.warn(TAG, "HttpRequest method is null!");
       }
       else if ("Get".equals(method)) {
         resp = getRequest(request, attribute);
       }
       else if ("Post".equals(method)) {
         resp = postRequest(request, attribute);
       }
       else if ("Put".equals(method)) {
         resp = putRequest(request, attribute);
       }
       else {
         Logger.warn(TAG, "HttpRequest method unknow:" + method);
       }
     }
     return resp;
   }
 
   /**
    * Returns null when the URL cannot be turned into a request, or when the call fails with a
    * protocol or I/O error. Any status code that does come back, errors included, is wrapped in
    * the result. A non-null body becomes the entity and the params are then not sent in it; with a
    * null body the params are form-encoded instead. host is the session key computed by the
    * caller.
    */
   private static com.talletia.androidsdk.http.bean.HttpResponse executePost(String url, String host, int ctimeout, int timeout, Map<String, String> headers, String encoding, List<NameValuePair> params, String body)
   {
     com.talletia.androidsdk.http.bean.HttpResponse result = null;
     DefaultHttpClient httpclient = new DefaultHttpClient();
     HttpParams hps = httpclient.getParams();
     // Timeouts are set under the client's string parameter names, in milliseconds as passed in;
     // the callers' defaults are 10000 and 40000.
     hps.setParameter("http.connection.timeout", Integer.valueOf(ctimeout)).setParameter("http.socket.timeout", Integer.valueOf(timeout));
     HttpPost httpPost = null;
     try {
       // Spaces are escaped first because the constructor parses the text as a URI and rejects raw
       // spaces; any other illegal character still raises IllegalArgumentException and ends the
       // call with null.
       httpPost = new HttpPost(url.replace(" ", "%20"));
     } catch (IllegalArgumentException e) {
       Logger.debug(TAG, "URI invalid." + e.getMessage());
       return null;
     }
 
     boolean isRecord = false;
     StringBuilder postData = null;
     // Recording runs only when the config value is exactly "1". The transcript opens with a
     // request line such as "POST /app/login HTTP/1.1", with the path only and no query. A URL
     // that java.net.URL cannot parse leaves the path out, and recording goes on.
     if ("1".equals(ConfigManager.getConfigValue("RecordData"))) {
       isRecord = true;
       postData = new StringBuilder("POST ");
       try
       {
         URL u = new URL(url);
         postData.append(u.getPath());

         postData.append(" ").append(httpPost.getProtocolVersion());
       }
       catch (MalformedURLException e) {
         e.printStackTrace();
       }
 
       postData.append("\r\n");
     }
 
     // A null header map adds no headers. Each entry is both sent and echoed into the transcript
     // as "Name:Value".
     if (headers != null) {
       for (Map.Entry h : headers.entrySet()) {
         httpPost.addHeader((String)h.getKey(), (String)h.getValue());

         if (isRecord) {
           postData.append((String)h.getKey()).append(":").append((String)h.getValue()).append("\r\n");
         }
       }
     }
 
     // The empty line closes the request header block in the transcript, following the layout of
     // an HTTP message.
     if (isRecord) {
       postData.append("\r\n");
     }
 
     try
     {
       // With no body, any params go out as a form-encoded entity in the given encoding, or in the
       // library default when encoding is null; an empty or null list sends no entity at all.
       if (body == null) {
         if ((params != null) && (params.size() > 0)) {
           if (encoding == null) {
             httpPost.setEntity(new UrlEncodedFormEntity(params));
           } else {
             httpPost.setEntity(new UrlEncodedFormEntity(params, encoding));
           }
         }

         // The transcript shows the params as name=value pairs joined without URL encoding.
         if (isRecord) {
           if (params != null) {
             for (org.apache.http.NameValuePair p : params) {
               postData.append(p.getName()).append("=").append(p.getValue()).append("&");
             }
           }
           // The builder is never empty here because it starts with "POST ", so charAt stays in
           // range. For params a=1 and b=2, "a=1&b=2&" becomes "a=1&b=2\r\n"; with no params the
           // last character is a line break and no line is added.
           if ('&' == postData.charAt(postData.length() - 1)) {
             postData.deleteCharAt(postData.length() - 1);
             postData.append("\r\n");
           }
         }
       }
       else
       {
         // An encoding the platform does not support makes StringEntity throw
         // UnsupportedEncodingException. That is an IOException, so it is caught below and the
         // call ends with null before anything is sent.
         if (encoding == null) {
           httpPost.setEntity(new StringEntity(body));
         } else {
           httpPost.setEntity(new StringEntity(body, encoding));
         }
 
         if (isRecord) {
           postData.append(body).append("\r\n");
         }
       }

       // This empty line closes the request part of the transcript before the response is
       // appended.
       if (isRecord) {
         postData.append("\r\n");
       }

       Logger.debug(TAG, "URI=" + url + ", httpclient.execute httpPost=" + httpPost);
       // Can block until the connect or socket timeout set above runs out.
       org.apache.http.HttpResponse response = httpclient.execute(httpPost);

       // 404 is used only when the response carries no status line, so callers then see the call
       // as not found.
       int code = 404;

       StatusLine status = response.getStatusLine();
       if (status != null) {
         code = status.getStatusCode();
         if (isRecord) {
           postData.append(status.toString()).append("\r\n");
         }

       }

       Logger.debug(TAG, "statuscode=" + code);
       // The branches only choose the log level; every status code goes on to build a result, so
       // callers must inspect the code themselves.
       if (200 == code) {
         Logger.debug(TAG, "connect " + url + " 200 OK");
       }
       else if (206 == code) {
         Logger.debug(TAG, "connect " + url + " 206 PARTIAL CONTENT");
       }
       else if (304 == code) {
         Logger.info(TAG, "connect " + url + " 304 NOT MODIFIED");
       }
       else {
         Logger.warn(TAG, "connect " + url + " with statuscode=" + code);
       }

       result = new com.talletia.androidsdk.http.bean.HttpResponse(code, response.getEntity());
       // parseHeaders keeps one value per header name, so repeated headers such as several
       // Set-Cookie lines keep only the last one; session handling below reads the raw response
       // instead.
       Map<String, String> respHeaders = parseHeaders(response);
       result.setHeaderMap(respHeaders);
 
       // The charset comes from the response Content-Type first, then the request Content-Type,
       // else ISO-8859-1.
       String charset = resolveCharset(respHeaders, headers);
       result.setCharset(charset);
       // In the transcript, response headers follow the status line as "Name:Value" lines, then an
       // empty line comes before the body.
       if (isRecord) {
         for (Map.Entry h : respHeaders.entrySet()) {
           httpPost.addHeader((String)h.getKey(), (String)h.getValue());

           postData.append((String)h.getKey()).append(":").append((String)h.getValue()).append("\r\n");
         }
       }
 
       if (isRecord) {
         postData.append("\r\n");
       }

       // The body is appended and the whole text is passed to a pool requested under the name
       // "RecordData" with one thread, so the writing runs off this thread. The target folder
       // comes from the DataPath config, with a default under external storage. If no pool is
       // returned, the transcript is dropped without a log.
       if (isRecord) {
         postData.append(result.getBody()).append("\r\n\r\n");
         ExecutorService fixedPool = ThreadManager.getInstance().getFixedThreadPool("RecordData", 1);
         String data = postData.toString();
         String packageFolder = ConfigManager.readConfigValue("DataPath", Environment.getExternalStorageDirectory() + "/zxct/datapkg");
         if (fixedPool != null)
           fixedPool.submit(new PostRecordTask(packageFolder, data));
       }

       // The session id is stored only after a response has arrived; on an exception this line is
       // skipped and the cache is left as it was.
       saveSessionCookie(response, host);
     }
     catch (ClientProtocolException e)
     {
       e.printStackTrace();
       Logger.error(TAG, "post " + url + " failed! Protocol error:" + e.getMessage());
       result = null;
     } catch (IOException e) {
       e.printStackTrace();
       Logger.error(TAG, "post " + url + " failed! IOException:" + e.getMessage());
       result = null;
     }
 
     return result;
   }
 
   /**
    * Same flow as executePost, without a request entity. When isAutoRedirect is false, a
    * NoRedirectHandler is installed, so a 3xx reply comes back as the result instead of being
    * followed.
    */
   private static com.talletia.androidsdk.http.bean.HttpResponse executeGet(String url, String host, int ctimeout, int timeout, Map<String, String> headers, boolean isAutoRedirect)
   {
     com.talletia.androidsdk.http.bean.HttpResponse result = null;
 
     DefaultHttpClient httpclient = new DefaultHttpClient();
     if (!isAutoRedirect) {
       NoRedirectHandler requestRetryHandler = new NoRedirectHandler();
       httpclient.setRedirectHandler(requestRetryHandler);
     }
 
     HttpParams hps = httpclient.getParams();
     hps.setParameter("http.connection.timeout", Integer.valueOf(ctimeout)).setParameter("http.socket.timeout", Integer.valueOf(timeout));
     HttpGet httpGet = null;
 
     try {
       httpGet = new HttpGet(url.replace(" ", "%20"));
     } catch (IllegalArgumentException e) {
       e.printStackTrace();
       Logger.error(TAG, "URI invalid." + e.getMessage());
       return null;
     }
     boolean isRecord = false;
     StringBuilder postData = null;
     if ("1".equals(ConfigManager.getConfigValue("RecordData"))) {
       isRecord = true;
       // Unlike the POST and PUT transcripts, the GET request line keeps the query, for example
       // "GET /app/list?page=2 HTTP/1.1".
       postData = new StringBuilder("GET ");
       try
       {
         URL u = new URL(url);
         postData.append(u.getPath());

         String query = u.getQuery();
         if (query != null) {
           postData.append("?").append(query);
         }

         postData.append(" ").append(httpGet.getProtocolVersion());
       }
       catch (MalformedURLException e) {
         e.printStackTrace();
       }
 
       postData.append("\r\n");
     }
 
     if (headers != null) {
       for (Map.Entry h : headers.entrySet()) {
         httpGet.addHeader((String)h.getKey(), (String)h.getValue());

         if (isRecord) {
           postData.append((String)h.getKey()).append(":").append((String)h.getValue()).append("\r\n");
         }
       }
     }
 
     if (isRecord) {
       postData.append("\r\n");
     }
 
     try
     {
       // Logged at info level here; POST and PUT log the same line at debug.
       Logger.info(TAG, "URI=" + url + ", httpclient.execute httpGet=" + httpGet);
       org.apache.http.HttpResponse response = httpclient.execute(httpGet);

       int code = 404;

       StatusLine status = response.getStatusLine();
       if (status != null) {
         code = status.getStatusCode();
         if (isRecord) {
           postData.append(status.toString()).append("\r\n");
         }
       }

       Logger.debug(TAG, "statuscode=" + code);
       if (200 == code) {
         Logger.info(TAG, "connect " + url + " 200 OK");
       } else if (206 == code) {
         Logger.info(TAG, "connect " + url + " 206 PARTIAL CONTENT");
       } else if (304 == code) {
         Logger.info(TAG, "connect " + url + " 304 NOT MODIFIED");
       } else {
         Logger.warn(TAG, "connect " + url + " with statuscode=" + code);
       }

       result = new com.talletia.androidsdk.http.bean.HttpResponse(code, response.getEntity());

       Map<String, String> respHeaders = parseHeaders(response);
       result.setHeaderMap(respHeaders);
       String charset = resolveCharset(respHeaders, headers);
       result.setCharset(charset);
       String ct = respHeaders.get("Content-Type");
       if ((ct != null) && (ct.startsWith("image/")))
       {
       }
       if (isRecord) {
         for (Map.Entry h : respHeaders.entrySet()) {
           httpGet.addHeader((String)h.getKey(), (String)h.getValue());

           postData.append((String)h.getKey()).append(":").append((String)h.getValue()).append("\r\n");
         }
       }
 
       if (isRecord) {
         postData.append("\r\n");
       }

       // Same recording steps as for POST, submitted as a GetRecordTask.
       if (isRecord) {
         postData.append(result.getBody()).append("\r\n\r\n");
         ExecutorService fixedPool = ThreadManager.getInstance().getFixedThreadPool("RecordData", 1);
         String data = postData.toString();
         String packageFolder = ConfigManager.readConfigValue("DataPath", Environment.getExternalStorageDirectory() + "/zxct/datapkg");
         if (fixedPool != null)
           fixedPool.submit(new GetRecordTask(packageFolder, data));
       }

       // Called for every reply that arrived, error codes included; a 302 returned here when
       // redirects are off is passed over by saveSessionCookie.
       saveSessionCookie(response, host);
     }
     catch (ClientProtocolException e)
     {
       e.printStackTrace();
       Logger.error(TAG, "get " + url + " failed! " + e.getMessage());
       result = null;
     } catch (IOException e) {
       e.printStackTrace();
       Logger.error(TAG, "get " + url + " failed! " + e.getMessage());
       result = null;
     }
 
     return result;
   }
 
   /**
    * Splits on ";" and prefixes each trimmed part with "; ", so the first part and the later ones
    * pass the same test. For "text/html; charset=UTF-8" the parts become "; text/html" and ";
    * charset=UTF-8", giving "UTF-8". The match is case-sensitive, an empty "charset=" fails the
    * length check, a later charset overrides an earlier one, and quotes are kept. contentType must
    * not be null; callers first check it with StringUtils.isEmpty.
    */
   private static String extractCharset(String contentType)
   {
     String charset = null;
     String[] params = contentType.split(";");
     for (String p : params) {
       String param = "; " + p.trim();
       if ((param.startsWith("; charset=")) && (param.length() > "; charset=".length())) {
         charset = param.substring("; charset=".length());
       }
     }
     return charset;
   }
 
   public static String normalizeUrl(String url, String charset)
   {
     String retUrl = null;
 
     if ((url == null) || ("".equals(url))) {
       Logger.warn(TAG, "URL is empty!");
       return retUrl;
     }
     Logger.debug(TAG, "URL=" + url);
 
     URL u = null;
     try {
       u = new URL(url);
     } catch (MalformedURLException e) {
       Logger.error(TAG, "URI is error:" + url + " : " + e.getMessage());
       return retUrl;
     }
 
     StringBuilder sb = new StringBuilder();
     String protocol = u.getProtocol();
     String host = u.getHost();
     int port = u.getPort();
     String path = u.getPath();
     String query = u.getQuery();
     // getPort gives -1 when the URL names no port; getDefaultPort then supplies the protocol's
     // own port, 80 for http.
     if (-1 == port) {
       port = u.getDefaultPort();
     }

     // Hostnames made of letters, digits, "-" and "." pass through URLEncoder unchanged.
     sb.append(protocol).append("://").append(encodeComponent(host, charset)).append(":").append(port);
 
     if ((path != null) && (!"".equals(path))) {
       int jIndex = path.indexOf(";jsessionid=");
       String jsession = null;
       String prePath = null;
       String[] prePaths = null;
       // The path starts with "/", so substring(1, jIndex) drops that slash and keeps the segments
       // before the session parameter. "/app/list;jsessionid=AB12" comes out unchanged. The
       // session id is encoded as a whole, so a "/" in it would become "%2F".
       if (-1 != jIndex) {
         jsession = path.substring(jIndex + ";jsessionid=".length());
         prePath = path.substring(1, jIndex);
         // The -1 limit keeps empty segments, so a trailing or doubled slash survives: "/a/"
         // splits into "a" and "" and is written back as "/a/".
         prePaths = prePath.split("/", -1);
         for (String socp : prePaths) {
           // URLEncoder writes a space as "+" and a literal "+" as "%2B", so every "+" here came
           // from a space and becomes "%20". The second replace undoes double escaping of
           // sequences already in the path: "a%20b" encodes to "a%2520b" and returns to "a%20b".
           // Any "%" followed by two hex digits is treated as an existing escape.
           sb.append("/").append(encodeComponent(socp, charset).replace("+", "%20").replaceAll("%25([0-9A-Fa-f]{2})", "%$1"));
         }
 
         sb.append(";jsessionid=").append(encodeComponent(jsession, charset));
       } else {
         // Same segment encoding as the branch above, for a path without a session parameter; "/x
         // y/z" comes out as "/x%20y/z".
         prePath = path.substring(1);
         prePaths = prePath.split("/", -1);
         for (String socp : prePaths) {
           sb.append("/").append(encodeComponent(socp, charset).replace("+", "%20").replaceAll("%25([0-9A-Fa-f]{2})", "%$1"));
         }
       }
     }

     if ((query != null) && (!"".equals(query))) {
       sb.append("?");
       // A piece without "=" is dropped, and so is the empty piece from "&&". Only the first "="
       // splits, so "a=b=c" gives key "a" and value "b%3Dc". Spaces in query parts stay as "+". If
       // no piece holds "=", the final removal deletes the "?" itself and the URL ends without a
       // query.
       String[] querys = query.split("&");
       String key = null;
       String value = null;
       for (String param : querys) {
         int pIndex = param.indexOf("=");
         if (-1 != pIndex) {
           key = param.substring(0, pIndex);
           value = param.substring(pIndex + 1);
           // The query comes still escaped, so an escape such as "%2F" is kept as it is, not sent
           // as "%252F".
           sb.append(encodeComponent(key, charset).replaceAll("%25([0-9A-Fa-f]{2})", "%$1")).append("=").append(encodeComponent(value, charset).replaceAll("%25([0-9A-Fa-f]{2})", "%$1")).append("&");
         }
       }
 
       // drop the trailing "&"
       sb.replace(sb.length() - 1, sb.length(), "");
     }

     retUrl = sb.toString();

     return retUrl;
   }
 
   /**
    * Returns the first non-empty charset found in the response Content-Type, then in the request
    * Content-Type, otherwise ISO-8859-1. Names are matched exactly as "Content-Type", so a server
    * sending "content-type" falls through to the request header or the default.
    */
   private static String resolveCharset(Map<String, String> respHeaders, Map<String, String> headers)
   {
     String charset = null;

     String defCharset = "ISO-8859-1";

     if ((respHeaders == null) && (headers == null)) {
       charset = defCharset;
       return charset;
     }

     String ct = null;
     if ((respHeaders != null) && (respHeaders.containsKey("Content-Type"))) {
       ct = respHeaders.get("Content-Type");
     }
     if (!StringUtils.isEmpty(ct)) {
       charset = extractCharset(ct);
       if (!StringUtils.isEmpty(charset)) {
         return charset;
       }
     }
     ct = null;
     if ((headers != null) && (headers.containsKey("Content-Type"))) {
       ct = headers.get("Content-Type");
     }
     if (!StringUtils.isEmpty(ct)) {
       charset = extractCharset(ct);
       if (!StringUtils.isEmpty(charset)) {
         return charset;
       }
     }
     charset = defCharset;
     return charset; }
 
   /**
    * Builds a plain name-to-value map of the response headers; a repeated name keeps its last
    * value and a header with a null name is skipped. Returns null for a null response or a null
    * header array.
    */
   private static Map<String, String> parseHeaders(org.apache.http.HttpResponse response) {
     Map headerMap = null;
     if (response != null) {
       org.apache.http.Header[] headers = response.getAllHeaders();
       if (headers != null) {
         headerMap = new HashMap();
         for (org.apache.http.Header h : headers) {
           String name = h.getName();
           if (name != null) {
             headerMap.put(name, h.getValue());
           }
         }
       }
     }
     return headerMap;
   }
 
   // Stores the JSESSIONID from Set-Cookie for the host key and for its bare host part.
   private static void saveSessionCookie(org.apache.http.HttpResponse response, String host)
   {
     // A 302 reply is passed over, so a session id set on a redirect is not stored.
     int statuCode = response.getStatusLine().getStatusCode();
     if (HttpStatus.SC_MOVED_TEMPORARILY == statuCode) {
       return;
     }
     String sessionCookie = null;
     Header[] headers = response.getHeaders("Set-Cookie");
     // Each Set-Cookie value is split on ";" without trimming, so only a field that begins exactly
     // with "JSESSIONID=" counts; for "JSESSIONID=AB12; Path=/app" the id is "AB12". The break
     // leaves only the inner loop, so with several such headers the last one wins.
     for (Header h : headers) {
       String[] fields = h.getValue().split(";");
       for (String field : fields) {
         if (field.startsWith("JSESSIONID=")) {
           sessionCookie = field.replaceFirst("JSESSIONID=", "");
           break;
         }
       }
     }
 
     if (sessionCookie != null) {
       SessionCache.getInstance().setSessionId(host, sessionCookie);
       // A key such as "h:8080/app" is also stored as "h:8080", so requests on that host under
       // another first path segment can find the same id.
       if (host.indexOf("/") != -1) {
         String rootHost = host.substring(0, host.indexOf("/"));
         SessionCache.getInstance().setSessionId(rootHost, sessionCookie);
       }
     }
   }
 
   /**
    * Builds and runs a GET. Only the "http" scheme goes through, matched ignoring case; https and
    * other schemes return null without a log. The request's params are appended to the query, not
    * sent as an entity.
    */
   public static com.talletia.androidsdk.http.bean.HttpResponse getRequest(HttpRequest request, HttpAttribute attr)
   {
     com.talletia.androidsdk.http.bean.HttpResponse resp = null;
     if (request == null) {
       Logger.warn(TAG, "HttpRequest is null!");
       return resp;
     }
 
     String url = request.getUrl();
     if ((url == null) || ("".equals(url))) {
       Logger.warn(TAG, "URI is empty!");
       return resp;
     }
 
     Logger.debug(TAG, "URI=" + url);
     URL u = null;
     try {
       u = new URL(url);
     } catch (MalformedURLException e) {
       Logger.error(TAG, "URI is error:" + url + " : " + e.getMessage());
       return null;
     }
     String protocol = u.getProtocol();
     if (!"http".equalsIgnoreCase(protocol)) {
       return resp;
     }
 
     String encoding = null;
     Map<String, String> headerMap = request.getHeaderMap();
     String contentType = null;
     boolean hasJsessionid = false;
     if (headerMap != null) {
       contentType = headerMap.get("Content-Type");
       if (contentType == null) {
         // When a header map exists but has no Content-Type, a form type with charset utf-8 is put
         // into the caller's map. It is then also sent as a header and sets the encoding to
         // "utf-8". With a null map nothing is added and encoding stays null.
         headerMap.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
         contentType = headerMap.get("Content-Type");
       }

       if (contentType != null) {
         if (contentType.startsWith("Content-Type:")) {
           contentType.replaceFirst("Content-Type:", "");
         }

         // Same scan as extractCharset: the last non-empty "charset=" part of the Content-Type
         // wins.
         String[] params = contentType.split(";");
         for (String p : params) {
           String param = "; " + p.trim();
           if ((param.startsWith("; charset=")) && (param.length() > "; charset=".length())) {
             encoding = param.substring("; charset=".length());
           }
         }
       }
 
       // A "charset" entry in the header map fills in a missing encoding and, when non-empty,
       // overrides the one from Content-Type. Every map entry is sent, so this entry also goes out
       // as a header. POST and PUT use it only as a fallback.
       if (encoding == null) {
         encoding = headerMap.get("charset");
       }
       if (!StringUtils.isEmpty(headerMap.get("charset"))) {
         encoding = headerMap.get("charset");
       }
       // A session counts as present only when the Cookie header starts with "JSESSIONID=" or
       // contains ";JSESSIONID=" with no space, so "a=1; JSESSIONID=x" is not detected.
       String sid = headerMap.get("Cookie");
       if (sid != null) {
         if (sid.startsWith("JSESSIONID=")) {
           hasJsessionid = true;
         }
         else if (-1 != sid.indexOf(";JSESSIONID=")) {
           hasJsessionid = true;
         }
       }
     }
     Logger.debug(TAG, "encoding = " + encoding);

     // url was already parsed above, so normalizeUrl gets a valid URL here and returns a non-null
     // string.
     url = normalizeUrl(url, encoding);

     List<NameValuePair> bodyParams = request.getParams();
     if ((bodyParams != null) && (bodyParams.size() > 0)) {
       String externalParams = u.getQuery();
       StringBuilder sb = new StringBuilder(url);
       // normalizeUrl drops a query whose parts all lack "=", so the separator is then "?".
       if (externalParams == null || -1 == url.indexOf("?"))
         sb.append("?");
       else {
         sb.append("&");
       }

       for (NameValuePair pair : bodyParams) {
         String key = pair.getName();
         String value = pair.getValue();
         if ((key == null) || ("".equals(key.trim()))) {
           continue;
         }
         key = null == encoding ? encodeComponent(key, "UTF-8") : encodeComponent(key, encoding);

         value = value == null ? "" : null == encoding ? encodeComponent(value, "UTF-8") : encodeComponent(value, encoding);

         sb.append(key).append("=").append(value).append("&");
       }
       url = sb.substring(0, sb.length() - 1);
     }

     // A ";jsessionid=" already in the path also counts as a session, so none is added from the
     // cache.
     if ((!hasJsessionid) && (-1 != u.getPath().indexOf(";jsessionid="))) {
       hasJsessionid = true;
     }

     // session key: host[:port] plus the first path segment
     String host = null;
     String path = u.getPath();
     host = u.getHost();
     int port = u.getPort();

     if (-1 != port) {
       host = host + ":" + port;
     }
     if (path.startsWith("/")) {
       int secondeIndex = path.indexOf("/", 1);
       if (-1 != secondeIndex) {
         path = path.substring(0, secondeIndex);
         host = host + path;
       }
     }
     if (!hasJsessionid) {
       String sessionValue = SessionCache.getInstance().getSessionId(host);
       if (sessionValue != null) {
         int index = url.indexOf("?");
         if (-1 == index) {
           url = url + ";jsessionid=" + sessionValue;
         } else {
           url = url.substring(0, index) + ";jsessionid=" + sessionValue + url.substring(index);
         }
       }
     }

     Logger.debug(TAG, "URI=" + url + ",attr=" + attr);
     // Defaults in milliseconds; an attribute value of zero or less keeps the default.
     int cTimeout = 10000;
     int timeout = 40000;
     if (attr != null) {
       if (attr.getConnectTimeout() > 0) {
         cTimeout = attr.getConnectTimeout();
       }
       if (attr.getSocketTimeout() > 0) {
         timeout = attr.getSocketTimeout();
       }
     }

     // Cancellation is checked once, just before sending; a cancel that arrives after this line
     // does not stop the call.
     if (request.isCanceled()) {
       return resp;
     }

     // headerMap carries any Content-Type added above, and host is the session key used both for
     // the lookup and for storing.
     resp = executeGet(url, host, cTimeout, timeout, headerMap, request.isAutoRedirect());

     return resp; }
 
   /**
    * Same as executePost, but with an HttpPut and a transcript request line beginning with "PUT".
    */
   private static com.talletia.androidsdk.http.bean.HttpResponse executePut(String url, String host, int ctimeout, int timeout, Map<String, String> headers, String encoding, List<NameValuePair> params, String body)
   {
     com.talletia.androidsdk.http.bean.HttpResponse result = null;
     DefaultHttpClient httpclient = new DefaultHttpClient();
     HttpParams hps = httpclient.getParams();
     hps.setParameter("http.connection.timeout", Integer.valueOf(ctimeout)).setParameter("http.socket.timeout", Integer.valueOf(timeout));
     HttpPut httpPut = null;
     try {
       httpPut = new HttpPut(url.replace(" ", "%20"));
     } catch (IllegalArgumentException e) {
       Logger.debug(TAG, "URI invalid." + e.getMessage());
       return null;
     }
 
     boolean isRecord = false;
     StringBuilder postData = null;
     if ("1".equals(ConfigManager.getConfigValue("RecordData"))) {
       isRecord = true;
       postData = new StringBuilder("PUT ");
       try
       {
         URL u = new URL(url);
         postData.append(u.getPath());

         postData.append(" ").append(httpPut.getProtocolVersion());
       }
       catch (MalformedURLException e) {
         e.printStackTrace();
       }
 
       postData.append("\r\n");
     }
 
     if (headers != null) {
       for (Map.Entry h : headers.entrySet()) {
         httpPut.addHeader((String)h.getKey(), (String)h.getValue());

         if (isRecord) {
           postData.append((String)h.getKey()).append(":").append((String)h.getValue()).append("\r\n");
         }
       }
     }
 
     if (isRecord) {
       postData.append("\r\n");
     }
 
     try
     {
       if (body == null) {
         if ((params != null) && (params.size() > 0)) {
           if (encoding == null) {
             httpPut.setEntity(new UrlEncodedFormEntity(params));
           } else {
             httpPut.setEntity(new UrlEncodedFormEntity(params, encoding));
           }
         }

         if (isRecord) {
           if (params != null) {
             for (org.apache.http.NameValuePair p : params) {
               postData.append(p.getName()).append("=").append(p.getValue()).append("&");
             }
           }
           if ('&' == postData.charAt(postData.length() - 1)) {
             postData.deleteCharAt(postData.length() - 1);
             postData.append("\r\n");
           }
         }
       }
       else
       {
         if (encoding == null) {
           httpPut.setEntity(new StringEntity(body));
         } else {
           httpPut.setEntity(new StringEntity(body, encoding));
         }
 
         if (isRecord) {
           postData.append(body).append("\r\n");
         }
       }

       if (isRecord) {
         postData.append("\r\n");
       }

       Logger.debug(TAG, "URI=" + url + ", httpclient.execute httpPut=" + httpPut);
       org.apache.http.HttpResponse response = httpclient.execute(httpPut);
       StatusLine status = response.getStatusLine();
       int code = 404;
       if (status != null) {
         code = status.getStatusCode();
         if (isRecord) {
           postData.append(status.toString()).append("\r\n");
         }

       }

       Logger.debug(TAG, "statuscode=" + code);
       if (200 == code) {
         Logger.debug(TAG, "connect " + url + " 200 OK");
       }
       else if (206 == code) {
         Logger.debug(TAG, "connect " + url + " 206 PARTIAL CONTENT");
       }
       else if (304 == code) {
         Logger.info(TAG, "connect " + url + " 304 NOT MODIFIED");
       }
       else {
         Logger.warn(TAG, "connect " + url + " with statuscode=" + code);
       }

       result = new com.talletia.androidsdk.http.bean.HttpResponse(code, response.getEntity());
       Map<String, String> respHeaders = parseHeaders(response);
       result.setHeaderMap(respHeaders);
 
       String charset = resolveCharset(respHeaders, headers);
       result.setCharset(charset);
       if (isRecord) {
         for (Map.Entry h : respHeaders.entrySet()) {
           httpPut.addHeader((String)h.getKey(), (String)h.getValue());

           postData.append((String)h.getKey()).append(":").append((String)h.getValue()).append("\r\n");
         }
       }
 
       if (isRecord) {
         postData.append("\r\n");
       }

       if (isRecord) {
         postData.append(result.getBody()).append("\r\n\r\n");
         ExecutorService fixedPool = ThreadManager.getInstance().getFixedThreadPool("RecordData", 1);
         String data = postData.toString();
         String packageFolder = ConfigManager.readConfigValue("DataPath", Environment.getExternalStorageDirectory() + "/zxct/datapkg");
         if (fixedPool != null)
           fixedPool.submit(new PutRecordTask(packageFolder, data));
       }

       saveSessionCookie(response, host);
     }
     catch (ClientProtocolException e)
     {
       e.printStackTrace();
       Logger.error(TAG, "put " + url + " failed! Protocol error:" + e.getMessage());
       result = null;
     } catch (IOException e) {
       e.printStackTrace();
       Logger.error(TAG, "put " + url + " failed! IOException:" + e.getMessage());
       result = null;
     }

     return result;
   }

   /**
    * Returns null for a null component. A null encoding uses the one-argument URLEncoder.encode
    * with the platform default charset. An unsupported encoding is logged and UTF-8 is used
    * instead; if even that fails, the component comes back unencoded. URLEncoder keeps letters,
    * digits, ".", "-", "*" and "_" and writes a space as "+".
    */
   private static String encodeComponent(String component, String encoding)
   {
     String newString = component;
     if (component != null)
       if (encoding == null) {
         newString = URLEncoder.encode(component);
       } else
         try {
           newString = URLEncoder.encode(component, encoding);
         } catch (UnsupportedEncodingException e) {
           Logger.warn(TAG, encoding + " not support." + e.getMessage());
           try {
             newString = URLEncoder.encode(component, "UTF-8");
           } catch (UnsupportedEncodingException e1) {
           }
         }
     return newString;
   }
 
   /**
    * Builds and runs a POST. Unlike getRequest, it accepts any scheme that java.net.URL parses,
    * adds no default Content-Type, and uses a "charset" header entry only when Content-Type names
    * none.
    */
   public static com.talletia.androidsdk.http.bean.HttpResponse postRequest(HttpRequest request, HttpAttribute attr)
   {
     com.talletia.androidsdk.http.bean.HttpResponse resp = null;
     if (request == null) {
       Logger.warn(TAG, "HttpRequest is null!");
       return resp;
     }
 
     String url = request.getUrl();
     if ((url == null) || ("".equals(url))) {
       Logger.warn(TAG, "URI is empty!");
       return resp;
     }
 
     Logger.debug(TAG, "URI=" + url);
     URL u = null;
     try {
       u = new URL(url);
     } catch (MalformedURLException e) {
       Logger.error(TAG, "URI is error:" + url + " : " + e.getMessage());
       return null;
     }
 
     String encoding = null;
     Map<String, String> headerMap = request.getHeaderMap();
     String contentType = null;
     boolean hasJsessionid = false;
     if (headerMap != null) {
       contentType = headerMap.get("Content-Type");
       if (contentType != null) {
         if (contentType.startsWith("Content-Type:")) {
           contentType.replaceFirst("Content-Type:", "");
         }

         String[] params = contentType.split(";");
         for (String p : params) {
           String param = "; " + p.trim();
           if ((param.startsWith("; charset=")) && (param.length() > "; charset=".length())) {
             encoding = param.substring("; charset=".length());
           }
         }
       }
 
       if (encoding == null) {
         encoding = headerMap.get("charset");
       }
       String sid = headerMap.get("Cookie");
       if (sid != null) {
         if (sid.startsWith("JSESSIONID=")) {
           hasJsessionid = true;
         }
         else if (-1 != sid.indexOf(";JSESSIONID=")) {
           hasJsessionid = true;
         }
       }
     }
 
     url = normalizeUrl(url, encoding);
 
     String body = request.getBody();
     List<NameValuePair> parAndBodyParams = request.getParams();
     // Params go into the query only when a body is also present, since the body then fills the
     // entity. Without a body they stay out of the URL and executePost form-encodes them. The list
     // is passed on either way, and executePost ignores it when the body is non-null.
     if ((body != null) && (parAndBodyParams != null) && (parAndBodyParams.size() > 0)) {
       String externalParams = u.getQuery();
       StringBuilder sb = new StringBuilder(url);
       if (externalParams == null || -1 == url.indexOf("?"))
         sb.append("?");
       else {
         sb.append("&");
       }

       for (NameValuePair pair : parAndBodyParams) {
         String key = pair.getName();
         String value = pair.getValue();
         if ((key == null) || ("".equals(key.trim())))
           continue;
         key = null == encoding ? encodeComponent(key, "UTF-8") : encodeComponent(key, encoding);

         value = value == null ? "" : null == encoding ? encodeComponent(value, "UTF-8") : encodeComponent(value, encoding);

         sb.append(key).append("=").append(value).append("&");
       }

       url = sb.substring(0, sb.length() - 1);
     }

     if ((!hasJsessionid) && (-1 != u.getPath().indexOf(";jsessionid="))) {
       hasJsessionid = true;
     }

     // session key: host[:port] plus the first path segment
     String host = null;
     String path = u.getPath();
     host = u.getHost();
     int port = u.getPort();

     if (-1 != port) {
       host = host + ":" + port;
     }
     if (path.startsWith("/")) {
       int secondeIndex = path.indexOf("/", 1);
       if (-1 != secondeIndex) {
         path = path.substring(0, secondeIndex);
         host = host + path;
       }
     }
     if (!hasJsessionid) {
       String sessionValue = SessionCache.getInstance().getSessionId(host);
       if (sessionValue != null) {
         int index = url.indexOf("?");
         if (-1 == index) {
           url = url + ";jsessionid=" + sessionValue;
         } else {
           url = url.substring(0, index) + ";jsessionid=" + sessionValue + url.substring(index);
         }
       }
     }
 
     Logger.debug(TAG, "URI=" + url + ",attr=" + attr);
     int cTimeout = 10000;
     int timeout = 40000;
     if (attr != null) {
       if (attr.getConnectTimeout() > 0) {
         cTimeout = attr.getConnectTimeout();
       }
       if (attr.getSocketTimeout() > 0) {
         timeout = attr.getSocketTimeout();
       }
     }

     if (request.isCanceled()) {
       return resp;
     }

     // The URL now carries the session id unless one was already present, and host is the key
     // under which any new id is stored.
     resp = executePost(url, host, cTimeout, timeout, headerMap, encoding, parAndBodyParams, body);

     return resp; }
 
   /**
    * Builds and runs a PUT with the same steps as postRequest: any parsed scheme, no default
    * Content-Type, params in the query only when a body is present, and the cached session id
    * inserted unless one is already given.
    */
   public static com.talletia.androidsdk.http.bean.HttpResponse putRequest(HttpRequest request, HttpAttribute attr)
   {
     com.talletia.androidsdk.http.bean.HttpResponse resp = null;
     if (request == null) {
       Logger.warn(TAG, "HttpRequest is null!");
       return resp;
     }
 
     String url = request.getUrl();
     if ((url == null) || ("".equals(url))) {
       Logger.warn(TAG, "URI is empty!");
       return resp;
     }
 
     Logger.debug(TAG, "URI=" + url);
     URL u = null;
     try {
       u = new URL(url);
     } catch (MalformedURLException e) {
       Logger.error(TAG, "URI is error:" + url + " : " + e.getMessage());
       return null;
     }
 
     String encoding = null;
     Map<String, String> headerMap = request.getHeaderMap();
     String contentType = null;
     boolean hasJsessionid = false;
     if (headerMap != null) {
       contentType = headerMap.get("Content-Type");
       if (contentType != null) {
         if (contentType.startsWith("Content-Type:")) {
           contentType.replaceFirst("Content-Type:", "");
         }

         String[] params = contentType.split(";");
         for (String p : params) {
           String param = "; " + p.trim();
           if ((param.startsWith("; charset=")) && (param.length() > "; charset=".length())) {
             encoding = param.substring("; charset=".length());
           }
         }
       }
 
       if (encoding == null) {
         encoding = headerMap.get("charset");
       }
       String sid = headerMap.get("Cookie");
       if (sid != null) {
         if (sid.startsWith("JSESSIONID=")) {
           hasJsessionid = true;
         }
         else if (-1 != sid.indexOf(";JSESSIONID=")) {
           hasJsessionid = true;
         }
       }
     }
 
     url = normalizeUrl(url, encoding);
 
     String body = request.getBody();
     List<NameValuePair> parAndBodyParams = request.getParams();
     // With a body, params go to the query as in postRequest; without one, executePut form-encodes
     // them as the entity.
     if ((body != null) && (parAndBodyParams != null) && (parAndBodyParams.size() > 0)) {
       String externalParams = u.getQuery();
       StringBuilder sb = new StringBuilder(url);
       if (externalParams == null || -1 == url.indexOf("?"))
         sb.append("?");
       else {
         sb.append("&");
       }

       for (NameValuePair pair : parAndBodyParams) {
         String key = pair.getName();
         String value = pair.getValue();
         if ((key == null) || ("".equals(key.trim())))
           continue;
         key = null == encoding ? encodeComponent(key, "UTF-8") : encodeComponent(key, encoding);

         value = value == null ? "" : null == encoding ? encodeComponent(value, "UTF-8") : encodeComponent(value, encoding);

         sb.append(key).append("=").append(value).append("&");
       }

       url = sb.substring(0, sb.length() - 1);
     }

     if ((!hasJsessionid) && (-1 != u.getPath().indexOf(";jsessionid="))) {
       hasJsessionid = true;
     }

     // session key: host[:port] plus the first path segment
     String host = null;
     String path = u.getPath();
     host = u.getHost();
     int port = u.getPort();

     if (-1 != port) {
       host = host + ":" + port;
     }
     if (path.startsWith("/")) {
       int secondeIndex = path.indexOf("/", 1);
       if (-1 != secondeIndex) {
         path = path.substring(0, secondeIndex);
         host = host + path;
       }
     }
     if (!hasJsessionid) {
       String sessionValue = SessionCache.getInstance().getSessionId(host);
       if (sessionValue != null) {
         int index = url.indexOf("?");
         if (-1 == index) {
           url = url + ";jsessionid=" + sessionValue;
         } else {
           url = url.substring(0, index) + ";jsessionid=" + sessionValue + url.substring(index);
         }
       }
     }
 
     Logger.debug(TAG, "URI=" + url + ",attr=" + attr);
     int cTimeout = 10000;
     int timeout = 40000;
     if (attr != null) {
       if (attr.getConnectTimeout() > 0) {
         cTimeout = attr.getConnectTimeout();
       }
       if (attr.getSocketTimeout() > 0) {
         timeout = attr.getSocketTimeout();
       }
     }

     // The only cancellation check; nothing after it looks at the request's state again.
     if (request.isCanceled()) {
       return resp;
     }

     // Null on a send failure; otherwise the wrapped reply, whatever its status code.
     resp = executePut(url, host, cTimeout, timeout, headerMap, encoding, parAndBodyParams, body);

     return resp;
   }
 }
