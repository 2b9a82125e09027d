package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import com.talletia.androidsdk.http.SessionCache;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The login server's steps over HTTP: each step is a GET of a portal page with the session cookie,
 * answered by a JSON object of strings with "returncode" and "errormsg". The first JSESSIONID
 * cookie the portal sets becomes the session of SDKLoginMgr. Also runs the heartbeat.
 */
public class PublicLoginMethod
{
    private static final String TAG = "PublicLoginMethod";

    /** Heartbeat period in seconds unless the portal property HeartBeatInterval gives one. */
    private static final int DEFAULT_HEARTBEAT_SECONDS = 300;

    private final SDKLoginMgr loginMgr;

    private Timer heartbeatTimer;

    public PublicLoginMethod(SDKLoginMgr loginMgr)
    {
        this.loginMgr = loginMgr;
    }

    /** Sends one step on a worker thread; the listener hears its code, message and fields. */
    public void request(final String url, final Map<String, String> params,
            final LoginOperationRequestListener listener)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HashMap<String, String> map = requestNow(url, params);
                if (listener != null)
                {
                    listener.onLoginOperationReturn(map.get("returncode"), map.get("errormsg"), map);
                }
            }
        }, TAG).start();
    }

    /** Sends one step on this thread. A portal that can't be reached gives the network code. */
    public HashMap<String, String> requestNow(String url, Map<String, String> params)
    {
        HashMap<String, String> map = new HashMap<String, String>();
        HttpURLConnection connection = null;
        try
        {
            StringBuilder query = new StringBuilder(url);
            if (params != null)
            {
                for (Map.Entry<String, String> entry : params.entrySet())
                {
                    query.append(query.indexOf("?") < 0 ? '?' : '&').append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
            }
            Logger.debug(TAG, "login request " + url);
            connection = (HttpURLConnection) new URL(query.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            String session = loginMgr.getHTTPSessionID();
            if (session != null && session.length() > 0)
            {
                connection.setRequestProperty("Cookie", "JSESSIONID=" + session);
            }
            int status = connection.getResponseCode();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet())
            {
                if (!"Set-Cookie".equalsIgnoreCase(header.getKey()))
                {
                    continue;
                }
                for (String cookie : header.getValue())
                {
                    if (cookie.startsWith("JSESSIONID="))
                    {
                        String id = cookie.substring(11).split(";")[0];
                        loginMgr.setHTTPSessionID(id);
                        storeSession(connection.getURL(), id);
                    }
                }
            }
            if (status != HttpURLConnection.HTTP_OK)
            {
                map.put("returncode", String.valueOf(status));
                map.put("errormsg", "HTTP " + status);
                return map;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext();)
            {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        catch (Exception e)
        {
            Logger.error(TAG, "login request failed: " + e);
            map.put("returncode", String.valueOf(ErrorCodes.makeCode(0, ErrorCodes.CODE_NETWORK)));
            map.put("errormsg", String.valueOf(e.getMessage()));
        }
        finally
        {
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        return map;
    }

    /**
     * Keeps the session where HttpExecutor looks it up for the data requests: under host[:port]
     * with the first path segment, and under host[:port].
     */
    private static void storeSession(URL url, String id)
    {
        String domain = url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort());
        String path = url.getPath();
        int slash = path.indexOf('/', 1);
        if (path.startsWith("/") && slash > 0)
        {
            SessionCache.getInstance().setSessionId(domain + path.substring(0, slash), id);
        }
        SessionCache.getInstance().setSessionId(domain, id);
    }

    /** Starts the periodic heartbeat (again). */
    public synchronized void startHeartbeat()
    {
        stopHeartbeat();
        int seconds = DEFAULT_HEARTBEAT_SECONDS;
        try
        {
            seconds = Integer.parseInt(loginMgr.getPropertiesInfo("HeartBeatInterval"));
        }
        catch (NumberFormatException e)
        {
            seconds = DEFAULT_HEARTBEAT_SECONDS;
        }
        heartbeatTimer = new Timer("Heartbeat", true);
        heartbeatTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                loginMgr.doHeartbeat();
            }
        }, seconds * 1000L, seconds * 1000L);
    }

    public synchronized void stopHeartbeat()
    {
        if (heartbeatTimer != null)
        {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    /**
     * Hears the answer of one login step of PublicLoginMethod: its returncode, errormsg and all its
     * fields.
     */
    public interface LoginOperationRequestListener
    {
        void onLoginOperationReturn(String resultCode, String message, HashMap<String, String> returnMap);
    }

    /**
     * Hears each heartbeat's returncode and errormsg.
     */
    public interface OnHeartBeatRequestReturnListener
    {
        void OnHeartBeatRequestReturn(String resultCode, String message);
    }
}
