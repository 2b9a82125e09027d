/*
 * Keeps one lazily created manager holding the terminal facts, the account, a user-info map filled
 * from the home page reply and a properties map filled from properties.jsp. Calls must come in
 * order: initLogin or setHomePage first, since login fails at once without a home page. The home
 * page reply's callback then starts authenticate, which reads the UserID, UserToken and
 * SerIpAddress that login stored. doHeartbeat needs a session id and a server address, and it
 * sends nothing without them. Every request goes through the one PublicLoginMethod, and every page
 * URL is built by epgUrl.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.os.Bundle;

import com.talletia.androidsdk.http.SessionCache;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.operation.login.bean.PortalAuthReq;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.IPTVLogin;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.PublicLoginMethod;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login to the IPTV portal and the session that follows. The steps: the home page (ini HomePage)
 * checks the account (user info, the EPG server SerIpAddress and the frame StypeUrl, the session
 * cookie), portalauth.jsp authenticates the terminal, properties.jsp gives the portal properties,
 * then the heartbeat runs. Results reach the LoginReturnListener on the UI thread.
 */
public class SDKLoginMgr
{
    private static final String TAG = "SDKLoginMgr";

    /** The returncode of a portal that no longer knows the session. */
    public static final String CODE_UNKNOWN_SESSION = "-1001";

    private static SDKLoginMgr instance;

    /**
     * Set by setLoginReturnListener; stays null until then.
     */
    public LoginReturnListener m_instanceISDKLoginReturnListener;

    HashMap<String, String> epg60RspMap;

    HashMap<String, String> epg61RspMap;

    HashMap<String, String> epg63RspMap;

    /**
     * When set, downloadProperties merges this map into the user info before it asks for the
     * properties.
     */
    HashMap<String, String> epg75RspMap;

    HashMap<String, String> epg80RspMap;

    boolean isHeartBeat = true;

    private final PublicLoginMethod loginMethod = new PublicLoginMethod(this);

    private final IPTVLogin loginImpl = new IPTVLogin(this);

    /**
     * Concurrent maps, because replies are written on other threads than the ones that read them;
     * ConcurrentHashMap rejects null keys and values, which the getters and put guard against.
     */
    private final Map<String, String> userInfo = new ConcurrentHashMap<String, String>();

    private final Map<String, String> propertiesInfo = new ConcurrentHashMap<String, String>();

    /**
     * volatile, so a session id set or cleared on one thread is seen by doHeartbeat on another.
     */
    private volatile String sessionId;

    private URL homePage;

    private String terminalFlag;

    private String clientIp;

    private String macAddress;

    private String stbId;

    private int loginType;

    /**
     * Never null: setExtraParams replaces null with an empty Bundle, so login can always iterate
     * it.
     */
    private Bundle extraParams = new Bundle();

    private String userName;

    private String password;

    public static synchronized SDKLoginMgr getInstance()
    {
        if (instance == null)
        {
            instance = new SDKLoginMgr();
        }
        return instance;
    }

    public void setLoginReturnListener(LoginReturnListener listener)
    {
        m_instanceISDKLoginReturnListener = listener;
    }

    /** Keeps the terminal's facts and reads HomePage; -1 when HomePage is no URL. */
    public int initLogin(String terminalFlag, String clientIp, String macAddress, String stbId)
    {
        this.terminalFlag = terminalFlag;
        this.clientIp = clientIp;
        this.macAddress = macAddress;
        this.stbId = stbId;
        // A missing or malformed HomePage leaves homePage null, which makes login fail at once
        // with code -1.
        setHomePage(ConfigManager.getConfigValue("HomePage"));
        return homePage == null ? -1 : 0;
    }

    public void setHomePage(String address)
    {
        try
        {
            // trim drops stray whitespace; a null address throws here and lands in the catch like
            // a malformed one, leaving homePage null.
            homePage = new URL(address.trim());
        }
        catch (Exception e)
        {
            Logger.error(TAG, "HomePage is no URL: " + address);
            homePage = null;
        }
    }

    public URL getHomePage()
    {
        return homePage;
    }

    public void setLoginType(int loginType)
    {
        this.loginType = loginType;
    }

    public void setExtraParams(Bundle extras)
    {
        extraParams = extras == null ? new Bundle() : extras;
    }

    public void startLogin(String userName, String password)
    {
        // Stored in fields because login reads the account from them, not from its arguments.
        this.userName = userName;
        this.password = password;
        login(new LoginCallbackForwarder(this, userName));
    }

    /** Logs in with the account of the last startLogin; the callback hears the outcome. */
    public void login(final IIPTVLoginCallback callback)
    {
        // This failure is reported on the caller's thread, unlike the other outcomes, which come
        // from reply callbacks.
        if (homePage == null)
        {
            callback.onLoginFailed("-1", "HomePage configuration required");
            return;
        }
        // LinkedHashMap keeps insertion order; an extra param with a standard name overwrites that
        // value in place, for example an extra "LoginType" replaces the one from setLoginType.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", userName);
        params.put("Password", password);
        params.put("STBID", stbId);
        params.put("MAC", macAddress);
        params.put("IP", clientIp);
        params.put("TerminalFlag", terminalFlag);
        params.put("LoginType", String.valueOf(loginType));
        for (String key : extraParams.keySet())
        {
            // String.valueOf turns each Bundle value into text; a null value becomes the text
            // "null".
            params.put(key, String.valueOf(extraParams.get(key)));
        }
        loginMethod.request(homePage.toString(), params, new EpgLoginCallback(this, new Epg60ResultCallback()
        {
            @Override
            public void onResponse(String code, String message, Map<String, String> result)
            {
                // Any code other than "0", null included, ends the login here and authenticate
                // never runs.
                if (!"0".equals(code))
                {
                    callback.onLoginFailed(code, message);
                    return;
                }
                // The reply's fields (UserToken, SerIpAddress, StypeUrl and the rest) go into
                // userInfo before authenticate and epgUrl read them.
                userInfo.putAll(result);
                authenticate(callback);
            }
        }));
    }

    /** Portal authentication of the terminal, then PortalLoginListener fetches the properties. */
    void authenticate(final IIPTVLoginCallback callback)
    {
        PortalAuthReq request = new PortalAuthReq();
        request.setUserID(getUserInfo("UserID"));
        request.setUserToken(getUserInfo("UserToken"));
        request.setSTBID(stbId);
        request.setTerminalFlag(terminalFlag);
        request.setTerminalOsType("Android");
        // The domain is SerIpAddress; when that is absent, epgUrl falls back to the home page's
        // host.
        request.setDomain(getSerIpAddress());
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", request.getUserID());
        params.put("UserToken", request.getUserToken());
        params.put("STBID", request.getSTBID());
        params.put("TerminalFlag", request.getTerminalFlag());
        params.put("TerminalOsType", request.getTerminalOsType());
        loginMethod.request(epgUrl(request.getDomain(), "portalauth.jsp"), params,
                new PortalLoginListener(this, new ResponseCallback()
                {
                    @Override
                    public void onReply(String code, String message, Map<String, String> result)
                    {
                        // Only code "0" from the whole auth chain counts as success; any other
                        // code is passed on unchanged with its message.
                        if ("0".equals(code))
                        {
                            callback.onLoginSuccess();
                        }
                        else
                        {
                            callback.onLoginFailed(code, message);
                        }
                    }
                }, request, loginMethod));
    }

    /** Reads the portal properties from the domain; the callback hears the outcome. */
    void downloadProperties(final ResponseCallback callback, String domain)
    {
        // epg75RspMap is merged first, so its values replace existing user info with the same
        // keys.
        if (epg75RspMap != null)
        {
            userInfo.putAll(epg75RspMap);
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", getUserInfo("UserID"));
        loginMethod.request(epgUrl(domain, "properties.jsp"), params, new PublicLoginMethod.LoginOperationRequestListener()
        {
            @Override
            public void onLoginOperationReturn(String code, String message, HashMap<String, String> result)
            {
                if ("0".equals(code))
                {
                    // Properties are kept only on success, but the callback hears every outcome,
                    // failures included.
                    propertiesInfo.putAll(result);
                }
                callback.onReply(code, message, result);
            }
        });
    }

    public void startLogout()
    {
        // The heartbeat is stopped before the logout request, whatever the reply turns out to be.
        loginMethod.stopHeartbeat();
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", getUserInfo("UserID"));
        loginMethod.request(epgUrl(getSerIpAddress(), "logout.jsp"), params, new PublicLoginMethod.LoginOperationRequestListener()
        {
            @Override
            public void onLoginOperationReturn(String code, String message, HashMap<String, String> result)
            {
                if ("0".equals(code))
                {
                    // The session and both caches are cleared only on a "0" reply; on failure they
                    // stay, yet the listener hears the outcome either way.
                    setHTTPSessionID(null);
                    SessionCache.getInstance().clear();
                    SessionManager.getInstance().clear();
                }
                new LoginEventForwarder(SDKLoginMgr.this).onLogout(code, message);
            }
        });
    }

    /**
     * One heartbeat now, while a session is held. A portal that no longer knows the session gets a
     * login with the same account; the listener hears each heartbeat's code.
     */
    public void doHeartbeat()
    {
        // Without a session id or an EPG server address no request goes out and the listener hears
        // nothing.
        if (sessionId == null || getSerIpAddress() == null)
        {
            return;
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("UserID", getUserInfo("UserID"));
        loginMethod.request(epgUrl(getSerIpAddress(), "heartbeat.jsp"), params, new PublicLoginMethod.LoginOperationRequestListener()
        {
            @Override
            public void onLoginOperationReturn(final String code, final String message, HashMap<String, String> result)
            {
                // The relogin starts from the reply callback, and the code is still passed on, so
                // the listener also sees -1001.
                if (CODE_UNKNOWN_SESSION.equals(code))
                {
                    loginImpl.relogin(new LoginEventForwarder(SDKLoginMgr.this));
                }
                // The listener runs through SDKMgr's handler, not on the thread that delivered the
                // reply.
                SDKMgr.mhandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        new HeartBeatListener(SDKLoginMgr.this).OnHeartBeatRequestReturn(code, message);
                    }
                });
            }
        });
    }

    /**
     * A page of the EPG server (the home page's host before a login); a domain without a port gets
     * the EPG port and scheme.
     */
    private String epgUrl(String domain, String page)
    {
        if (domain == null)
        {
            // With no home page either, the domain is the empty text, which gives a URL with no
            // host.
            domain = homePage == null ? "" : homePage.getHost();
        }
        String frame = getUserInfo("StypeUrl");
        // A domain with a colon is taken to carry its own port and always gets http. Without a
        // colon, the port and scheme come from getEPGPort and getEPGScheme: with no SerIpAddress
        // and a home page on https with no explicit port, the host becomes the home page host plus
        // ":443" and the scheme https.
        String host = domain.indexOf(':') < 0 ? domain + ":" + getEPGPort() : domain;
        String scheme = domain.indexOf(':') < 0 ? getEPGScheme() : "http";
        // Example: domain "host:8080", StypeUrl "f" and page "x.jsp" give scheme http, host
        // "host:8080" and path /iptvepg/f/x.jsp; with no StypeUrl the path is /iptvepg/x.jsp.
        return scheme + "://" + host + "/iptvepg/" + (frame == null ? "" : frame + "/") + page;
    }

    public Object getLoginImpl()
    {
        return loginImpl;
    }

    public String getHTTPSessionID()
    {
        return sessionId;
    }

    public void setHTTPSessionID(String sessionId)
    {
        this.sessionId = sessionId;
    }

    /** The EPG server's host:port from the login, else null. */
    public String getSerIpAddress()
    {
        String address = getUserInfo("SerIpAddress");
        // An empty value counts as absent, so callers only need to check for null.
        return address == null || address.length() == 0 ? null : address;
    }

    /** The EPG server's port: from SerIpAddress, else the home page's. */
    public String getEPGPort()
    {
        String address = getSerIpAddress();
        // indexOf > 0 needs text before the colon: "host:8082" gives "8082", while ":8082" falls
        // through to the home page's port.
        if (address != null && address.indexOf(':') > 0)
        {
            return address.substring(address.indexOf(':') + 1);
        }
        if (homePage == null)
        {
            return "8080";
        }
        // A URL without an explicit port reports -1, so the scheme's default port is used, 80 for
        // http and 443 for https.
        return String.valueOf(homePage.getPort() > 0 ? homePage.getPort() : homePage.getDefaultPort());
    }

    /** The EPG server's scheme: the home page's where the EPG port is the home page's, else http. */
    public String getEPGScheme()
    {
        String address = getSerIpAddress();
        // When SerIpAddress carries its own port the scheme is http, which matches epgUrl's choice
        // for domains that contain a colon.
        if (homePage == null || (address != null && address.indexOf(':') > 0))
        {
            return "http";
        }
        return homePage.getProtocol();
    }

    public String getUserInfo(String key)
    {
        // A null key returns null here because ConcurrentHashMap.get throws on null.
        return key == null ? null : userInfo.get(key);
    }

    public int setUserInfo(String key, String value)
    {
        return put(userInfo, key, value);
    }

    public String getPropertiesInfo(String key)
    {
        return key == null ? null : propertiesInfo.get(key);
    }

    public int setPropertiesInfo(String key, String value)
    {
        return put(propertiesInfo, key, value);
    }

    /** The domains (EPGDomain, NTPDomain, ...) come with the user info of the login. */
    public String getDomainInfo(String key)
    {
        return getUserInfo(key);
    }

    /** The check fields (CheckFlag, AuthStr, ...) come with the user info of the login. */
    public String getCheckInfo(String key)
    {
        return getUserInfo(key);
    }

    private static int put(Map<String, String> map, String key, String value)
    {
        // -1 for a null key, which the concurrent maps cannot hold; a null value removes the key
        // instead of being stored, for the same reason.
        if (key == null)
        {
            return -1;
        }
        if (value == null)
        {
            map.remove(key);
        }
        else
        {
            map.put(key, value);
        }
        return 0;
    }
}
