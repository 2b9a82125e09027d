/*
 * Process-wide store that maps a domain to its session id, reached through a lazily created
 * singleton. Every map access goes through synchronized methods on that one instance, so reads and
 * writes from different threads are serialized. A blank or null domain is never stored or looked
 * up. A blank or null session id removes the domain's entry instead of storing it.
 */
package com.talletia.androidsdk.http;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.HashMap;

public class SessionCache {
    private static final String TAG = SessionCache.class.getSimpleName();
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SessionCache instance;

    /**
     * 存放Session的Map(域名，Session)
     */
    private HashMap<String, String> sessions = new HashMap<String, String>();

    public static SessionCache getInstance() {
        if (null == instance) {
            synchronized (SessionCache.class) {
                if (null == instance) {
                    instance = new SessionCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取域名对应的会话
     * 如果域名为空，则返回空值
     *
     * @param domain 域名
     */
    public synchronized String getSessionId(String domain) {
        Logger.debug(TAG, "domain=" + domain);
        return (null == domain || "".equals(domain.trim())) ? null : sessions.get(domain);
    }

    /**
     * 缓存域名与会话
     * 如果域名为空，则不处理
     * 如果会话为空，则去掉该域名的缓存
     *
     * @param domain    域名
     * @param sessionId 会话
     */
    public synchronized void setSessionId(String domain, String sessionId) {
        if (null == domain || "".equals(domain.trim())) {
            return;
        }
        if (null == sessionId || "".equals(sessionId.trim())) {
            sessions.remove(domain);
        } else {
            sessions.put(domain, sessionId);
            Logger.debug(TAG, "cache sessionid - Domain:" + domain);
        }
    }

    public synchronized void clear() {
        sessions.clear();
    }
}
