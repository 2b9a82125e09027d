/*
 * Builds and sends GET, POST and PUT requests from an HttpsRequest, keeping a JSESSIONID per host
 * and route in the shared SessionCache singleton. Each public execute method parses the URL, takes
 * a charset from the headers and rewrites the URL through normalizeUrl. It appends parameters
 * where the method puts them in the query, and inserts a cached session id as a ";jsessionid="
 * path parameter unless the Cookie header or the path already carries one. The private send
 * methods do the network call: POST through HttpsURLConnection, GET and PUT through a new Apache
 * DefaultHttpClient on each call. After a response, saveSessionCookie records any JSESSIONID from
 * Set-Cookie under the same host-and-route key used for lookup, so later requests to that route
 * pick it up. Failures are logged and turned into a null result rather than thrown.
 */
package com.talletia.androidsdk.http.client;

import com.talletia.androidsdk.http.SessionCache;
import com.talletia.androidsdk.http.bean.HttpAttribute;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpExecutor {
	private static final String TAG = HttpExecutor.class.getSimpleName();

	/**
	 * Http/Https请求入口
	 * @param request
	 * @param attr
	 * @return
	 */
	public static HttpResponse execute(HttpsRequest request,HttpAttribute attr) {
		HttpResponse resp = null;
		if (request == null) {
			Logger.warn(TAG, "HttpsRequest is null!");
		} else {
			String method = request.getMethod();
			if (method == null || "".equals(method)) {
				Logger.warn(TAG, "HttpsRequest method is null!");
			} else {
				Logger.info(TAG, "Request method: " + method);
				// Method names are compared exactly, so "GET" or "post" takes the unknown branch;
				// then, as for a null request or empty method, null is returned.
				if ("Get".equals(method)) {
					resp = executeGet(request,attr);
				} else if ("Post".equals(method)) {
					resp = executePost(request,attr);
				} else if ("Put".equals(method)) {
					resp = executePut(request,attr);
				} else {
					Logger.warn(TAG, "HttpsRequest method unknow:" + method);
				}
			}
		}
		return resp;
	}

	/**
	 * 对请求进行处理
	 * @param url
	 * @param uriHost
	 * @param connectTimeout
	 * @param socketTimeout
	 * @param reqHeaders
	 * @param codeType
	 * @param sslContext
	 * @param hostnameVerifier
	 * @param params
	 * @param body
	 * @return
	 */
	private static HttpResponse sendPost(String url, String uriHost, int connectTimeout, int socketTimeout, Map<String, String> reqHeaders, String codeType,
			SSLContext sslContext, HostnameVerifier hostnameVerifier, List<NameValuePair> params, String body) {

		// Both resources are declared outside the try so the finally block can release them on
		// every path, including exceptions thrown partway.
		HttpsURLConnection urlcon = null;
		BufferedReader br = null;
		try {

			URL myURL = new URL(url);
			// For an http URL openConnection yields a plain HttpURLConnection, so this cast throws
			// ClassCastException, which is caught below and ends in null.
			urlcon = (HttpsURLConnection) myURL.openConnection();

			urlcon.setConnectTimeout(connectTimeout);//（单位：毫秒）

			urlcon.setReadTimeout(socketTimeout);
			// POST
			urlcon.setRequestMethod("POST");
			// 是否输入参数
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);
			urlcon.setUseCaches(false);
			// Either TLS hook is optional; when null the connection keeps its default socket
			// factory or hostname verifier.
			if (sslContext != null) {
				urlcon.setSSLSocketFactory(sslContext.getSocketFactory());
			}
			if (hostnameVerifier != null) {
				urlcon.setHostnameVerifier(hostnameVerifier);
			}
			if (reqHeaders != null) {
				for (String key : reqHeaders.keySet()) {
					urlcon.setRequestProperty(key, reqHeaders.get(key));
				}
			}

			// Opening the output stream connects, so the headers and TLS settings above must be
			// set before this line.
			OutputStream os = urlcon.getOutputStream();
			// The body is written first and the form parameters right after it with no separator,
			// so when both are given the server receives them concatenated in one payload.
			if (body != null) {
				if (codeType != null) {
					try {
						os.write(body.getBytes(codeType));// 设置请求参数 form表求参数
					} catch (UnsupportedEncodingException e) {
						os.write(body.getBytes());// 设置请求参数 form表求参数
					}
				} else {
					os.write(body.getBytes());
				}

			}
			if (params != null) {
				StringBuilder sb = new StringBuilder("");
				for (NameValuePair np : params) {
					if (np != null) {
						// Only the value is URL-encoded; the name goes out as given. Example: name
						// "q", value "a b" with UTF-8 gives "q=a+b&", and the final "&" is removed
						// below.
						sb.append(np.getName()).append("=").append(encodeParam(np.getValue(), codeType)).append("&");
					}
				}
				// If every pair was null the builder stays empty and nothing is written.
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
					os.write(sb.toString().getBytes());// 设置请求参数 form表求参数
				}
			}
			os.flush();
			os.close();

			// The connection is already open, so this call has no further effect; the status is
			// then read before the body.
			urlcon.connect();
			urlcon.getResponseCode();
			StringBuilder recStr = new StringBuilder();
			// For error statuses getInputStream throws IOException, so reaching the read loop
			// means a non-error reply; errors end in the catch and a null result.
			InputStream inputStream = urlcon.getInputStream();
			InputStreamReader ir = new InputStreamReader(inputStream);
			br = new BufferedReader(ir);
			String str;
			// readLine strips each terminator and "\r\n" is added back after every line, so the
			// text always ends with CRLF; the stream is decoded with the platform default charset.
			while (null != (str = br.readLine())) {
				recStr.append(str).append("\r\n");
			}
			StringEntity responseEntity = new StringEntity(recStr.toString(), "UTF-8");
			// The recorded status is 200 in every case that gets here; the header map comes from
			// the connection.
			HttpResponse resp = new HttpResponse(HttpStatus.SC_OK, responseEntity);
			resp.setHeaderMap(extractHeaders(urlcon));
			// The session is cached only under the full host-and-route key, whereas the Apache
			// variant used by GET and PUT also stores it under the bare host.
			saveSessionCookie(urlcon, uriHost);//save the client jsessionid
			br.close();
			urlcon.disconnect();
			return resp;
		} catch (MalformedURLException e) {
			Logger.logException(e);
		} catch (IOException e) {
			Logger.logException(e);
		} catch (ClassCastException e) {
			Logger.error(TAG, "URI is not https:" + url + " : " + e.getMessage());
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
			if (urlcon != null) {
				urlcon.disconnect();
			}
		}
		return null;
	}

	/**
	 * Get请求
	 * @param url
	 * @param uriHost
	 * @param connectTimeout
	 * @param socketTimeout
	 * @param reqHeaders
	 * @param sslContext
	 * @param hostnameVerifier
	 * @return
	 */
	private static HttpResponse sendGet(String url, String uriHost, int connectTimeout, int socketTimeout, Map<String, String> reqHeaders, SSLContext sslContext,
			HostnameVerifier hostnameVerifier) {
		HttpGet httpGet = new HttpGet(url);

		// A fresh client per call shares no connection pool or cookie store with other requests;
		// the session travels only through the URL or headers.
		@SuppressWarnings("deprecation")
		HttpClient httpClient = new DefaultHttpClient();
		// These two keys are the HttpClient parameter names for the connect and read timeouts,
		// both in milliseconds.
		httpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(connectTimeout)).setParameter("http.socket.timeout", Integer.valueOf(socketTimeout));
		// Every caller header is forwarded, including Content-Type and any Cookie that executeGet
		// inspected for a session.
		if (reqHeaders != null) {
			Set<Entry<String, String>> entrys = reqHeaders.entrySet();
			for (Entry<String, String> e : entrys) {
				httpGet.addHeader(e.getKey(), e.getValue());
			}
		}
		try {
			org.apache.http.HttpResponse response = httpClient.execute(httpGet);
			HttpEntity httpEntity = response.getEntity();
			// The entity is passed on unread, so its content stays with the returned response; the
			// real server status is kept here, unlike in sendPost.
			HttpResponse resp = new HttpResponse(response.getStatusLine().getStatusCode(), httpEntity);
			resp.setHeaderMap(extractHeaders(response));
			saveSessionCookie(response, uriHost);///save the client jsessionid
			return resp;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取normalizeURI
	 * @param inputUrl
	 * @param codeType
	 * @return
	 */
	public static String normalizeUrl(String inputUrl, String codeType) {
		String normalizeURL = null;
		if (inputUrl == null || "".equals(inputUrl)) {
			Logger.warn(TAG, "URL is empty!");
		} else {
			Logger.info(TAG, "URL=" + inputUrl);
			URL url = null;
			try {
				url = new URL(inputUrl);
			} catch (MalformedURLException e) {
				Logger.error(TAG, "URI is error:" + inputUrl + " : " + e.getMessage());
				return normalizeURL;
			}
			StringBuilder sb = new StringBuilder();
			String protocol = url.getProtocol();// 获取协议名
			String host = url.getHost();// 获取主机名
			int port = url.getPort();// 获取端口号
			String path = url.getPath();// 获取URL路径
			String query = url.getQuery();// 获取查询参数
			// An explicit port is always written, so URLs that differ only by an omitted default
			// port come out identical.
			if (-1 == port) {
				port = url.getDefaultPort();
			}
			// The host also goes through URL encoding, which leaves letters, digits, dots and
			// hyphens unchanged.
			sb.append(protocol).append("://").append(encodeParam(host, codeType)).append(":").append(port);
			String jsessionid = null;
			if (path != null && !"".equals(path)) {
				// A ";jsessionid=" marker is split off so only the path segments are re-encoded;
				// everything after the marker is taken as the id, encoded separately and put back
				// after the path.
				int start = path.indexOf(";jsessionid=");
				if (-1 != start) {
					jsessionid = path.substring(start + ";jsessionid=".length());
					// substring(1, start) drops the leading "/" before splitting; split keeps
					// trailing empty strings, so "/a/b/" stays "/a/b/", and "/" still yields "/".
					path = path.substring(1, start);
					String[] paths = path.split("/", -1);
					for (String p : paths) {
						// Form encoding turns spaces into "+", which in a path must be "%20"; the
						// regex then turns "%25" plus two hex digits back into "%" so escapes
						// already present survive. Example: "a%2Fb c" encodes to "a%252Fb+c" and
						// ends as "a%2Fb%20c".
						sb.append("/").append(encodeParam(p, codeType).replace("+", "%20").replaceAll("%25([0-9A-Fa-f]{2})", "%$1"));
					}
					sb.append(";jsessionid=").append(encodeParam(jsessionid, codeType));
				} else {
					path = path.substring(1);
					String[] paths = path.split("/", -1);
					for (String p : paths) {
						sb.append("/").append(encodeParam(p, codeType).replace("+", "%20").replaceAll("%25([0-9A-Fa-f]{2})", "%$1"));
					}
				}
			}
			// Query parts without "=" are skipped; if none has one, the builder ends in "?" and
			// the removal of the last character below deletes that "?" instead of an "&".
			if (query != null && !"".equals(query)) {
				sb.append("?");
				String[] querys = query.split("&");
				for (String q : querys) {
					int i = q.indexOf("=");
					if (-1 != i) {
						String name = q.substring(0, i);
						String value = q.substring(i + 1);
						// The query comes still escaped, so an escape such as "%2F" is kept as it
						// is, not sent as "%252F".
						sb.append(encodeParam(name, codeType).replaceAll("%25([0-9A-Fa-f]{2})", "%$1")).append("=").append(encodeParam(value, codeType).replaceAll("%25([0-9A-Fa-f]{2})", "%$1")).append("&");
					}
				}
				sb.replace(sb.length() - 1, sb.length(), "");
			}
			normalizeURL = sb.toString();
		}
		return normalizeURL;
	}

	/**
	 * 提取Headers
	 * @param urlcon
	 * @return
	 */
	private static Map<String, String> extractHeaders(HttpsURLConnection urlcon) {
		Map<String, String> headerMap = null;
		if (urlcon != null) {
			// The connection's map holds the status line under a null key, which is skipped below.
			Map<String, List<String>> headers = urlcon.getHeaderFields();
			if (headers != null) {
				headerMap = new HashMap<String, String>();
				for (Entry<String, List<String>> entry : headers.entrySet()) {
					String key = entry.getKey();
					if (key != null) {
						List<String> values = entry.getValue();
						if (values != null) {
							StringBuilder sb = new StringBuilder();
							for (String v : values) {
								// Repeated headers are merged into one string joined by ";", so
								// two Set-Cookie lines "a=1" and "b=2" become "a=1;b=2".
								sb.append(v).append(";");
							}
							if (sb.length() > 0) {
								sb.deleteCharAt(sb.length() - 1);
							}
							headerMap.put(key, sb.toString());
						}
					}
				}
			}
		}
		return headerMap;
	}

	/**
	 * 提取response中Header的值
	 * @param response
	 * @return
	 */
	private static Map<String, String> extractHeaders(org.apache.http.HttpResponse response) {
		Map<String, String> headerMap = null;
		if (response != null) {
			Header[] headers = response.getAllHeaders();
			if (headers != null) {
				headerMap = new HashMap<String, String>();
				for (Header h : headers) {
					String key = h.getName();
					if (key != null) {
						// A header name that appears more than once is overwritten in the map, so
						// only its last value survives, unlike the joined form built from
						// HttpsURLConnection.
						headerMap.put(key, h.getValue());
					}
				}
			}
		}
		return headerMap;
	}
	
	/**
	 * 客户端保存Session
	 * @param urlcon
	 * @param uriHost
	 */
	private static void saveSessionCookie(HttpsURLConnection urlcon, String uriHost) {
		// Only one Set-Cookie value is read; with several such headers HttpURLConnection returns
		// the last.
		String cookie = urlcon.getHeaderField("Set-Cookie");
		if (cookie != null) {
			String[] fields = cookie.split(";");
			String jsessionId = null;
			for (String field : fields) {
				// Fields are matched without trimming, so JSESSIONID is found only as the first
				// attribute or right after a ";" with no space; the id is the text up to the next
				// ";".
				if (field.startsWith("JSESSIONID=")) {
					jsessionId = field.replaceFirst("JSESSIONID=", "");
					break;
				}
			}
			if (jsessionId != null) {
				SessionCache.getInstance().setSessionId(uriHost, jsessionId);//save the client jsessionid
			}
		}else{
			return;
		}

	}
	private static void saveSessionCookie(org.apache.http.HttpResponse response, String uriHost) {

		// A 302 response leaves the session cache untouched, whatever cookies it sets.
		if (HttpStatus.SC_MOVED_TEMPORARILY == response.getStatusLine().getStatusCode()){
			return;

		}else{
			String jsessionId = null;
			Header[] headers =response.getHeaders("Set-Cookie");
			// Every Set-Cookie header is scanned and the break leaves only the inner loop, so when
			// several headers carry JSESSIONID the last one wins.
			for (Header h: headers){
				String cookie = h.getValue();
				String[] fields = cookie.split(";");
				for (String field : fields) {
					if (field.startsWith("JSESSIONID=")) {
						jsessionId = field.replaceFirst("JSESSIONID=", "");
						break;
					}
				}
			}
			if (jsessionId != null) {
				SessionCache.getInstance().setSessionId(uriHost, jsessionId);//save the client jsessionid
				// The id is also stored under the part before the first "/": for "h:8443/app" it
				// is saved under both "h:8443/app" and "h:8443", so requests whose path has one
				// segment, which look up the bare host, find it too.
				if (uriHost.indexOf("/")!=-1) {
					uriHost = uriHost.substring(0,uriHost.indexOf("/"));
					SessionCache.getInstance().setSessionId(uriHost, jsessionId);
				}

			}

		}

	}

	/**
	 * 获取request中的一些属性
	 * @param request
	 * @param attr
	 * @return
	 */
	public static HttpResponse executeGet(HttpsRequest request,HttpAttribute attr) {
		HttpResponse resp = null;
		if (request == null) {
			Logger.warn(TAG, "HttpsRequest is null!");
		} else {
			String uri = request.getUrl();
			if (uri == null || "".equals(uri)) {
				Logger.warn(TAG, "URI is empty!");
			} else {
				Logger.info(TAG, "URI=" + uri);
				URL url = null;
				try {
					url = new URL(uri);
				} catch (MalformedURLException e) {
					Logger.error(TAG, "URI is error:" + uri + " : " + e.getMessage());
					return resp;
				}
				String protocol = url.getProtocol();// 获取协议名
				// Only https URLs are served; any other scheme returns null before headers are
				// read.
				if (!"https".equalsIgnoreCase(protocol)) {
					return resp;
				}

				Map<String, String> headerMap = request.getHeaderMap();
				String codeType = null;
				boolean isSessionInHeader = false;
				if (headerMap != null) {
					String type = headerMap.get("Content-Type");
					if (type != null) {
						if (type.startsWith("Content-Type:")) {
							type.replaceFirst("Content-Type:", "");
						}
						// Each ";"-separated part is trimmed and prefixed with "; " so a charset
						// parameter matches whatever its spacing. Example: "text/html;charset=GBK"
						// and "text/html; charset=GBK" both give "GBK"; a later charset part
						// overrides an earlier one, and "charset=" is matched case-sensitively.
						String[] strs = type.split(";");
						for (String str : strs) {
							str = "; " + str.trim();
							if (str.startsWith("; charset=") && str.length() > "; charset=".length()) {
								codeType = str.substring("; charset=".length());
							}
						}
					}
					// Without a charset in Content-Type a separate "charset" header is used; if
					// that is absent too, codeType stays null.
					if (codeType == null) {
						codeType = headerMap.get("charset");
					}
					String jessionid = headerMap.get("Cookie");
					if (jessionid != null) {
						// A session counts as already sent when the Cookie header starts with
						// "JSESSIONID=" or contains ";JSESSIONID=" with no space after the
						// semicolon; then no cached id is added to the URL.
						if (jessionid.startsWith("JSESSIONID=") || -1 != jessionid.indexOf(";JSESSIONID=")) {
							isSessionInHeader = true;
						}
					}
				}
				// Cannot yield null here, since the URL was already checked as non-empty and
				// parsable above.
				uri = normalizeUrl(uri, codeType);
				List<NameValuePair> params = request.getParams();
				if (params != null && params.size() > 0) {
					String query = url.getQuery();
					StringBuilder sb = new StringBuilder(uri);
					// The separator depends on whether the normalized URL has a "?"; a query made
					// only of parts without "=" was dropped by normalizeUrl, so "?" is used then.
					if (query == null || -1 == uri.indexOf("?")) {
						sb.append("?");
					} else {
						sb.append("&");
					}
					for (NameValuePair np : params) {
						String name = np.getName();
						String value = np.getValue();
						// Blank names skip the pair and a null value is sent as "name="; without a
						// charset both name and value use UTF-8 here rather than the platform
						// default encodeParam would pick.
						if (name != null && !"".equals(name.trim())) {
							if (codeType == null) {
								name = encodeParam(name, "UTF-8");
							} else {
								name = encodeParam(name, codeType);
							}
							if (value == null) {
								value = "";
							} else if (codeType == null) {
								value = encodeParam(value, "UTF-8");
							} else {
								value = encodeParam(value, codeType);
							}
							sb.append(name).append("=").append(value).append("&");
						}
					}
					// Cuts the trailing "&"; if every name was blank it removes the "?" or "&"
					// added above, leaving the URL as normalized.
					uri = sb.substring(0, sb.length() - 1);
				}
				// A ";jsessionid=" already in the original path also counts, so the cached id is
				// not added a second time.
				if (!isSessionInHeader) {
					String path = url.getPath();
					if (-1 != path.indexOf(";jsessionid=")) {
						isSessionInHeader = true;
					}
				}
				/*
				 * First connect the route for access.
				 * 先连接路由以访问
				 */
				String uriHost = url.getHost();
				int port = url.getPort();
				if (-1 != port) {
					uriHost+=":"+port;
				}
				String path = url.getPath();

				if (path.startsWith("/")) {
					int start = path.indexOf("/", 1);
					if (-1 != start) {
						String route = path.substring(0, start);
							uriHost+=route;
					}
				}

				if (!isSessionInHeader) {
					String jsessionid = SessionCache.getInstance().getSessionId(uriHost);
					if (jsessionid != null) {
						// The id goes in as a path parameter before the query. Example:
						// ".../app/list?x=1" with cached id "S1" becomes
						// ".../app/list;jsessionid=S1?x=1".
						int start = uri.indexOf("?");
						if (-1 == start) {
							uri += ";jsessionid=" + jsessionid;
						} else {
							uri = uri.substring(0, start) + ";jsessionid=" + jsessionid + uri.substring(start);
						}
					}
				}
				Logger.info(TAG, "URI=" + uri + ",attr=" + attr);
				// Defaults are 10 s to connect and 40 s to read, in milliseconds; zero or negative
				// values in attr keep them.
				int connectTimeout = 10000;
				int socketTimeout = 40000;
				if (attr != null) {
					if(attr.getConnectTimeout() > 0) {
						connectTimeout = attr.getConnectTimeout();
					}
					if(attr.getSocketTimeout() > 0) {
						socketTimeout = attr.getSocketTimeout();
					}
				}
				// Cancellation is checked only here, just before sending; a request canceled after
				// this point is still sent and its response returned.
				resp = request.isCanceled() ? null : sendGet(uri, uriHost, connectTimeout, socketTimeout, headerMap, request.getSSLContext(),
						request.getHostnameVerifier());
			}
		}
		return resp;
	}

	/**
	 * 使用put进行传输数据
	 * @param url
	 * @param uriHost
	 * @param connectTimeout
	 * @param socketTimeout
	 * @param reqHeaders
	 * @param codeType
	 * @param sslContext
	 * @param hostnameVerifier
	 * @param params
	 * @param body
	 * @return
	 */
	private static HttpResponse sendPut(String url, String uriHost, int connectTimeout, int socketTimeout, Map<String, String> reqHeaders, String codeType,
			SSLContext sslContext, HostnameVerifier hostnameVerifier, List<NameValuePair> params, String body) {
		HttpPut httpPut = new HttpPut(url);
		@SuppressWarnings("deprecation")
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter("http.connection.timeout", Integer.valueOf(connectTimeout)).setParameter("http.socket.timeout", Integer.valueOf(socketTimeout));
		if (reqHeaders != null) {
			Set<Entry<String, String>> entrys = reqHeaders.entrySet();
			for (Entry<String, String> e : entrys) {
				httpPut.addHeader(e.getKey(), e.getValue());
			}
		}
		try {
			// A body, when present, takes priority and params are ignored; params become a
			// form-encoded entity only when there is no body, and without codeType both entity
			// kinds use the library's default charset.
			if (body == null) {
				if (params != null && params.size() > 0) {
					if (codeType == null) {
						httpPut.setEntity(new UrlEncodedFormEntity(params));
					} else {
						httpPut.setEntity(new UrlEncodedFormEntity(params, codeType));
					}
				}
			} else {
				if (codeType == null) {
					httpPut.setEntity(new StringEntity(body));
				} else {
					httpPut.setEntity(new StringEntity(body, codeType));
				}
			}
			// An unsupported codeType makes the entity constructors throw
			// UnsupportedEncodingException, an IOException, so it ends in the catch below and a
			// null result.
			org.apache.http.HttpResponse response = httpClient.execute(httpPut);
			HttpEntity httpEntity = response.getEntity();
			HttpResponse resp = new HttpResponse(response.getStatusLine().getStatusCode(), httpEntity);
			resp.setHeaderMap(extractHeaders(response));
			saveSessionCookie(response, uriHost);///save the client jsessionid
			return resp;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * URL编码
	 * @param name
	 * @param codeType
	 * @return
	 */
	private static String encodeParam(String name, String codeType) {
		// A null input is returned as null; without codeType the single-argument encode applies,
		// which uses the platform default charset.
		if (name != null) {
			if (codeType == null) {
				name = URLEncoder.encode(name);
			} else {
				try {
					name = URLEncoder.encode(name, codeType);
				} catch (UnsupportedEncodingException e) {
					// An unknown charset is logged and UTF-8 used instead; the empty inner catch
					// would leave the input unencoded.
					Logger.warn(TAG, codeType + " not support." + e.getMessage());
					try {
						name = URLEncoder.encode(name, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
					}
				}
			}
		}
		return name;
	}
		
	/**
	 * Unlike GET and PUT, no https check is made here; sendPost's cast rejects other schemes.
	 * Parameters are not added to the URL but handed to sendPost, which writes them into the
	 * request body.
	 */
	public static HttpResponse executePost(HttpsRequest request,HttpAttribute attr) {
		HttpResponse resp = null;
		if (request == null) {
			Logger.warn(TAG, "HttpsRequest is null!");
		} else {
			String uri = request.getUrl();
			if (uri == null || "".equals(uri)) {
				Logger.warn(TAG, "URI is empty!");
			} else {
				Logger.info(TAG, "URI=" + uri);
				URL url = null;
				try {
					url = new URL(uri);
				} catch (MalformedURLException e) {
					Logger.error(TAG, "URI is error:" + uri + " : " + e.getMessage());
					return resp;
				}
				Map<String, String> headerMap = request.getHeaderMap();
				String codeType = null;
				boolean isSessionInHeader = false;
				if (headerMap != null) {
					String type = headerMap.get("Content-Type");
					if (type != null) {
						if (type.startsWith("Content-Type:")) {
							type.replaceFirst("Content-Type:", "");
						}
						String[] strs = type.split(";");
						for (String str : strs) {
							str = "; " + str.trim();
							if (str.startsWith("; charset=") && str.length() > "; charset=".length()) {
								codeType = str.substring("; charset=".length());
							}
						}
					}
					if (codeType == null) {
						codeType = headerMap.get("charset");
					}
					String jessionid = headerMap.get("Cookie");
					if (jessionid != null) {
						if (jessionid.startsWith("JSESSIONID=") || -1 != jessionid.indexOf(";JSESSIONID=")) {
							isSessionInHeader = true;
						}
					}
				}
				uri = normalizeUrl(uri, codeType);
				String body = request.getBody();
				// From here the session checks, cache key and timeout defaults match executeGet.
				if (!isSessionInHeader) {
					String path = url.getPath();
					if (-1 != path.indexOf(";jsessionid=")) {
						isSessionInHeader = true;
					}
				}
				
				/*
				 * First connect the route for access.
				 * 先连接路由以访问
				 */
				String uriHost = url.getHost();
				int port = url.getPort();
				if (-1 != port) {
					uriHost+=":"+port;
				}
				String path = url.getPath();

				if (path.startsWith("/")) {
					int start = path.indexOf("/", 1);
					if (-1 != start) {
						String route = path.substring(0, start);
						uriHost+=route;
					}
				}

				if (!isSessionInHeader) {
					String jsessionid = SessionCache.getInstance().getSessionId(uriHost);
					if (jsessionid != null) {
						int start = uri.indexOf("?");
						if (-1 == start) {
							uri += ";jsessionid=" + jsessionid;
						} else {
							uri = uri.substring(0, start) + ";jsessionid=" + jsessionid + uri.substring(start);
						}
					}
				}

				Logger.info(TAG, "URI=" + uri + ",attr=" + attr);
				int connectTimeout = 10000;
				int socketTimeout = 40000;
				if (attr != null) {
					if(attr.getConnectTimeout() > 0) {
						connectTimeout = attr.getConnectTimeout();
					}
					if(attr.getSocketTimeout() > 0) {
						socketTimeout = attr.getSocketTimeout();
					}
				}
				// The charset found in the headers is passed on so sendPost can encode the body
				// and parameter values with it.
				resp = request.isCanceled() ? null : sendPost(uri, uriHost, connectTimeout, socketTimeout, headerMap, codeType, request.getSSLContext(),
						request.getHostnameVerifier(), request.getParams(), body);
			}
		}
		return resp;
	}


	/**
	 * Follows executeGet step for step; params are appended to the query and also handed to
	 * sendPut, where they become a form entity only when the body is null, so with no body they
	 * appear in both places.
	 */
	public static HttpResponse executePut(HttpsRequest request,HttpAttribute attr) {
		HttpResponse resp = null;
		if (request == null) {
			Logger.warn(TAG, "HttpsRequest is null!");
		} else {
			String uri = request.getUrl();
			if (uri == null || "".equals(uri)) {
				Logger.warn(TAG, "URI is empty!");
			} else {
				Logger.info(TAG, "URI=" + uri);
				URL url = null;
				try {
					url = new URL(uri);
				} catch (MalformedURLException e) {
					Logger.error(TAG, "URI is error:" + uri + " : " + e.getMessage());
					return resp;
				}
				String protocol = url.getProtocol();// 获取协议名
				if (!"https".equalsIgnoreCase(protocol)) {
					return resp;
				}

				Map<String, String> headerMap = request.getHeaderMap();
				String codeType = null;
				boolean isSessionInHeader = false;
				if (headerMap != null) {
					String type = headerMap.get("Content-Type");
					if (type != null) {
						if (type.startsWith("Content-Type:")) {
							type.replaceFirst("Content-Type:", "");
						}
						String[] strs = type.split(";");
						for (String str : strs) {
							str = "; " + str.trim();
							if (str.startsWith("; charset=") && str.length() > "; charset=".length()) {
								codeType = str.substring("; charset=".length());
							}
						}
					}
					if (codeType == null) {
						codeType = headerMap.get("charset");
					}
					String jessionid = headerMap.get("Cookie");
					if (jessionid != null) {
						if (jessionid.startsWith("JSESSIONID=") || -1 != jessionid.indexOf(";JSESSIONID=")) {
							isSessionInHeader = true;
						}
					}
				}
				uri = normalizeUrl(uri, codeType);
				List<NameValuePair> params = request.getParams();
				if (params != null && params.size() > 0) {
					String query = url.getQuery();
					StringBuilder sb = new StringBuilder(uri);
					if (query == null || -1 == uri.indexOf("?")) {
						sb.append("?");
					} else {
						sb.append("&");
					}
					for (NameValuePair np : params) {
						String name = np.getName();
						String value = np.getValue();
						if (name != null && !"".equals(name.trim())) {
							if (codeType == null) {
								name = encodeParam(name, "UTF-8");
							} else {
								name = encodeParam(name, codeType);
							}
							if (value == null) {
								value = "";
							} else if (codeType == null) {
								value = encodeParam(value, "UTF-8");
							} else {
								value = encodeParam(value, codeType);
							}
							sb.append(name).append("=").append(value).append("&");
						}
					}
					uri = sb.substring(0, sb.length() - 1);
				}
				if (!isSessionInHeader) {
					String path = url.getPath();
					if (-1 != path.indexOf(";jsessionid=")) {
						isSessionInHeader = true;
					}
				}
				/*
				 * First connect the route for access.
				 * 先连接路由以访问
				 */
				String uriHost = url.getHost();
				int port = url.getPort();
				if (-1 != port) {
					uriHost+=":"+port;
				}
				String path = url.getPath();

				if (path.startsWith("/")) {
					int start = path.indexOf("/", 1);
					if (-1 != start) {
						String route = path.substring(0, start);
						uriHost+=route;
					}
				}
				String body = request.getBody();

				if (!isSessionInHeader) {
					String jsessionid = SessionCache.getInstance().getSessionId(uriHost);
					if (jsessionid != null) {
						int start = uri.indexOf("?");
						if (-1 == start) {
							uri += ";jsessionid=" + jsessionid;
						} else {
							uri = uri.substring(0, start) + ";jsessionid=" + jsessionid + uri.substring(start);
						}
					}
				}
				Logger.info(TAG, "URI=" + uri + ",attr=" + attr);
				int connectTimeout = 10000;
				int socketTimeout = 40000;
				if (attr != null) {
					if(attr.getConnectTimeout() > 0) {
						connectTimeout = attr.getConnectTimeout();
					}
					if(attr.getSocketTimeout() > 0) {
						socketTimeout = attr.getSocketTimeout();
					}
				}
				// As for GET, cancellation is checked only before the send.
				resp = request.isCanceled() ? null : sendPut(uri, uriHost, connectTimeout, socketTimeout, headerMap, codeType, request.getSSLContext(),
						request.getHostnameVerifier(), request.getParams(),body);
			}
		}
		return resp;
	}
}
