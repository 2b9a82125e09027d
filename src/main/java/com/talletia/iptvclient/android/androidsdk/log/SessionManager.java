package com.talletia.iptvclient.android.androidsdk.log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sessions of the data loaders: each request in flight has one, with its listener, its data and a
 * time-out. A session that is started and not finished in time is reported to its listener's
 * onSessionTimeOut; an answer whose session is finished is dropped by the loaders.
 */
public class SessionManager
{
    /** Time-out of startSessionDefault, in milliseconds. */
    public static final int DEFAULT_TIMEOUT = 30000;

    private static final SessionManager instance = new SessionManager();

    private final Map<String, Session> sessions = new HashMap<String, Session>();

    private final Timer timer = new Timer("SessionManager", true);

    private static class Session
    {
        SessionTimeoutListener listener;

        SessionData data;

        int timeout;

        TimerTask task;
    }

    public static SessionManager getInstance()
    {
        return instance;
    }

    public synchronized String createSession(SessionTimeoutListener listener)
    {
        String id = SessionIdGenerator.generateSessionId();
        bindSession(id, listener, null);
        return id;
    }

    /** A session with data whose time-out (ms) startSessionDefault then uses. */
    public synchronized String createSessionWithData(SessionTimeoutListener listener, SessionData data, int timeout)
    {
        String id = SessionIdGenerator.generateSessionId();
        bindSession(id, listener, data);
        sessions.get(id).timeout = timeout;
        return id;
    }

    public synchronized void bindSession(String id, SessionTimeoutListener listener, SessionData data)
    {
        Session session = sessions.get(id);
        if (session == null)
        {
            session = new Session();
            session.timeout = DEFAULT_TIMEOUT;
            sessions.put(id, session);
        }
        session.listener = listener;
        session.data = data;
    }

    public synchronized boolean hasSession(String id)
    {
        return id != null && sessions.containsKey(id);
    }

    public synchronized SessionData getSessionData(String id)
    {
        Session session = id == null ? null : sessions.get(id);
        return session == null ? null : session.data;
    }

    public synchronized void startSessionDefault(String id)
    {
        Session session = id == null ? null : sessions.get(id);
        if (session != null)
        {
            startSession(id, session.timeout);
        }
    }

    /** (Re)starts the session's clock: after timeout ms its listener hears onSessionTimeOut. */
    public synchronized void startSession(final String id, int timeout)
    {
        final Session session = id == null ? null : sessions.get(id);
        if (session == null)
        {
            return;
        }
        if (timeout <= 0)
        {
            timeout = DEFAULT_TIMEOUT;
        }
        session.timeout = timeout;
        if (session.task != null)
        {
            session.task.cancel();
        }
        session.task = new TimerTask()
        {
            @Override
            public void run()
            {
                SessionTimeoutListener listener;
                synchronized (SessionManager.this)
                {
                    if (sessions.get(id) != session)
                    {
                        return;
                    }
                    listener = session.listener;
                }
                if (listener != null)
                {
                    listener.onSessionTimeOut(id);
                }
            }
        };
        timer.schedule(session.task, timeout);
    }

    public synchronized void finishSession(String id)
    {
        Session session = id == null ? null : sessions.remove(id);
        if (session != null && session.task != null)
        {
            session.task.cancel();
        }
    }

    /** Finishes every session, as after a logout. */
    public synchronized void clear()
    {
        for (Session session : sessions.values())
        {
            if (session.task != null)
            {
                session.task.cancel();
            }
        }
        sessions.clear();
    }

    /** After a relogin the requests held for it are sent again: their clocks start afresh. */
    public synchronized void onLoginSuccess()
    {
        for (Map.Entry<String, Session> entry : sessions.entrySet())
        {
            if (entry.getValue().task != null)
            {
                startSession(entry.getKey(), entry.getValue().timeout);
            }
        }
    }
}
