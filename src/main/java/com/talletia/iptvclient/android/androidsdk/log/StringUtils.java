package com.talletia.iptvclient.android.androidsdk.log;

/**
 * String helpers of the SDK. valueOf, toStr, toSafeString and getString are one call under the
 * names their callers use: the text of a value, "" for null.
 */
public class StringUtils
{
    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s)
    {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public static String valueOf(Object o)
    {
        return o == null ? "" : String.valueOf(o);
    }

    public static String toStr(Object o)
    {
        return valueOf(o);
    }

    public static String toSafeString(Object o)
    {
        return valueOf(o);
    }

    public static String getString(Object o)
    {
        return valueOf(o);
    }

    /** A null or blank path prefix becomes "". */
    public static String normalize(String s)
    {
        return s == null ? "" : s.trim();
    }

    /** The index-th piece (from 0) of s split at separator, or "" when there is none. */
    public static String findSegment(String s, String separator, int index)
    {
        if (s == null || separator == null || index < 0)
        {
            return "";
        }
        String[] parts = s.split(java.util.regex.Pattern.quote(separator), -1);
        return index < parts.length ? parts[index] : "";
    }

    public static String getSegment(String s, String separator, int index)
    {
        return findSegment(s, separator, index);
    }

    public static String getToken(String s, String separator, int index)
    {
        return findSegment(s, separator, index);
    }
}
