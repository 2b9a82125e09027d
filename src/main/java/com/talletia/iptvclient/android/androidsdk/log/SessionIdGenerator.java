package com.talletia.iptvclient.android.androidsdk.log;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Gives each loader and session an id of its own in this process.
 */
public class SessionIdGenerator
{
    private static final AtomicLong counter = new AtomicLong();

    public static String generateSessionId()
    {
        return System.currentTimeMillis() + "-" + counter.incrementAndGet();
    }
}
