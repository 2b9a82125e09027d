package com.talletia.iptvclient.android.baseclient.datetime;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the portal's time strings ("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm:ss", ...).
 * Several calls are the same under the names their callers use (parse / parseDate,
 * getEndOfDay / getEndTime / parseTimeToSeconds, formatDate / getDayLabel).
 */
public class DateTimeUtils
{
    private static final String COMPACT = "yyyyMMddHHmmss";

    private static final String[] PATTERNS = {COMPACT, "yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyyMMdd", "yyyy.MM.dd", "yyyy-MM-dd"};

    /** The date written in pattern (null for no text); ParseException when it can't be read. */
    public static Date parseDate(String text, String pattern) throws ParseException
    {
        if (text == null || pattern == null)
        {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
    }

    /** The date written in pattern, or null when it can't be read. */
    public static Date parse(String text, String pattern)
    {
        try
        {
            return parseDate(text, pattern);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    public static Date parseDotDateTime(String text)
    {
        return parse(text, "yyyy.MM.dd HH:mm:ss");
    }

    private static Date parseAny(String text)
    {
        for (String pattern : PATTERNS)
        {
            if (text != null && text.trim().length() == pattern.length())
            {
                Date date = parse(text, pattern);
                if (date != null)
                {
                    return date;
                }
            }
        }
        return null;
    }

    private static String reformat(String text, String pattern)
    {
        Date date = parseAny(text);
        return date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The day of a portal time, "yyyy.MM.dd". */
    public static String getDate(String text)
    {
        return reformat(text, "yyyy.MM.dd");
    }

    /** The clock time of a portal time, "HH:mm". */
    public static String getTime(String text)
    {
        return reformat(text, "HH:mm");
    }

    public static String formatYearMonth(String text)
    {
        return reformat(text, "yyyy.MM");
    }

    public static String formatDateTime(String text)
    {
        return reformat(text, "yyyy.MM.dd HH:mm");
    }

    public static String getTodayDateString()
    {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
    }

    /** text read with fromPattern and written with toPattern, or text itself when unreadable. */
    public static String formatEndDate(String text, String fromPattern, String toPattern)
    {
        Date date = parse(text, fromPattern);
        return date == null ? text : new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    /** A day label in the user's locale, such as "Tue, Dec 15"; the text itself when unreadable. */
    public static String formatDate(Context context, String day)
    {
        Date date = parseAny(day);
        if (date == null)
        {
            return day;
        }
        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String getDayLabel(Context context, String day)
    {
        return formatDate(context, day);
    }

    public static Date getStartOfDay(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** 23:59:59 of the date's day. */
    public static Date getEndOfDay(Date date)
    {
        return new Date(getStartOfDay(date).getTime() + DateUtils.DAY_IN_MILLIS - 1000);
    }

    public static Date getEndTime(Date date)
    {
        return getEndOfDay(date);
    }

    public static Date parseTimeToSeconds(Date date)
    {
        return getEndOfDay(date);
    }

    /** Seconds from start to end, both in pattern; fallback when either can't be read. */
    public static long getSecondsBetween(String start, String end, String pattern, long fallback)
    {
        Date from = parse(start, pattern);
        Date to = parse(end, pattern);
        if (from == null || to == null)
        {
            return fallback;
        }
        return (to.getTime() - from.getTime()) / 1000;
    }

    public static int calculateDuration(String start, String end, String pattern, int fallback)
    {
        return (int) getSecondsBetween(start, end, pattern, fallback);
    }

    /** a is later than b; both portal times of the same pattern. */
    public static boolean isAfter(String a, String b)
    {
        return a.compareTo(b) > 0;
    }

    public static boolean isNotAfter(String a, String b)
    {
        return !isAfter(a, b);
    }

    /** Minutes of a length written in seconds ("5400") or as "HH:mm:ss"; 0 when unreadable. */
    public static int getDurationMinutes(String text)
    {
        try
        {
            String[] parts = text.trim().split(":");
            if (parts.length == 3)
            {
                return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
            }
            return Integer.parseInt(parts[0].replaceAll("[^0-9]", "")) / 60;
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
