package com.talletia.iptvclient.android.androidsdk.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the SDK. format, formatDate, formatTime and reformat are one call under the
 * names their callers use; now, getCurrentTime and getCurrentDate give the clock's time.
 */
public class TimeUtils
{
    public static Date now()
    {
        return new Date();
    }

    public static Date getCurrentTime()
    {
        return now();
    }

    public static Date getCurrentDate()
    {
        return now();
    }

    /** The date written with the SimpleDateFormat pattern, or "" for a null date. */
    public static String format(Date date, String pattern)
    {
        if (date == null || pattern == null)
        {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern)
    {
        return format(date, pattern);
    }

    public static String formatTime(Date date, String pattern)
    {
        return format(date, pattern);
    }

    public static String reformat(Date date, String pattern)
    {
        return format(date, pattern);
    }

    public static Date addToDate(Date date, int field, int amount)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** Milliseconds from start to end. */
    public static long getInterval(Date end, Date start)
    {
        return end.getTime() - start.getTime();
    }
}
