package com.talletia.iptvclient.android.androidsdk.operation.message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keeps the offset between the portal's clock (the Date header of its answers) and this device's
 * clock, so that getServerTime gives the portal's time now.
 */
public class ServerTimeSync
{
    private static volatile long offsetMillis = 0;

    /** Takes an HTTP date ("Tue, 15 Dec 2026 18:00:00 GMT"); an unreadable one is ignored. */
    public static void sync(String httpDate)
    {
        if (httpDate == null)
        {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try
        {
            offsetMillis = format.parse(httpDate.trim()).getTime() - System.currentTimeMillis();
        }
        catch (java.text.ParseException e)
        {
            return;
        }
    }

    public static void updateServerTime(String httpDate)
    {
        sync(httpDate);
    }

    public static Date getServerTime()
    {
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    public static Date getServerDate()
    {
        return getServerTime();
    }
}
