/*
 * All the URL getters delegate to getServerUrl. The flag helpers convert between "1"/"0" strings
 * and booleans. Each INFO builder funnels into encode, which signs with md5 and Base64-encodes the
 * result.
 */
package com.talletia.servicesdk.util;

import android.util.Base64;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Helpers the loaders share: the server URL of a configured request, the flag strings of the
 * portal, and the INFO/authinfo parameters (name=value pieces joined with "$", a signature over
 * them and the key appended, the whole Base64-encoded).
 */
public class ParseUtils
{
    private static final Random RANDOM = new Random();

    /** The ServerUrl of a request in requestconfig.xml; null when the request is not configured. */
    public static String getServerUrl(SessionInfo session)
    {
        // Every URL getter below ends here and returns the session's account string, or null when
        // the session is null.
        return session == null ? null : session.getAccount();
    }

    public static String getUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String buildServerUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String getBmsUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String getAuthCodeUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String getStarLevelUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String getModifyPasswordUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String getRegisterUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    public static String getMultipleVideoUrl(SessionInfo session)
    {
        return getServerUrl(session);
    }

    /** "1" is true; anything else, null included, is false. */
    public static boolean parseFlag(String value)
    {
        return "1".equals(value);
    }

    /** "1" and "true" (any case) are true. */
    public static boolean parseBoolean(String value)
    {
        // Unlike parseFlag, this also accepts "TRUE" or "True"; null is false because both equals
        // calls tolerate a null argument.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static String toFlag(boolean value)
    {
        return value ? "1" : "0";
    }

    /** Current time as yyyyMMddHHmmss. */
    public static String generateStamp()
    {
        // A new formatter on each call avoids sharing the non-thread-safe SimpleDateFormat; the
        // device's default time zone applies.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** Eight random digits. */
    public static String generateNonce()
    {
        // The bound 100000000 gives values from 0 to 99999999, and zero padding keeps the result
        // eight characters long, e.g. 42 becomes 00000042.
        return String.format(Locale.US, "%08d", RANDOM.nextInt(100000000));
    }

    public static String decode(String value)
    {
        if (value == null)
        {
            return null;
        }
        try
        {
            return URLDecoder.decode(value, "UTF-8");
        }
        catch (Exception e)
        {
            // Malformed escapes, such as a lone %, make decode throw, in which case the raw input
            // comes back unchanged.
            return value;
        }
    }

    public static String buildInfo(String first, String second, String third, String key)
    {
        return encode(new String[] { first, second, third }, key);
    }

    public static String encodeInfo(String first, String second, String third, String key)
    {
        return buildInfo(first, second, third, key);
    }

    /**
     * The secret is mixed into the signature only; the encoded text holds just
     * "userID=..$token=.." and the sign.
     */
    public static String buildAuthInfo(String userId, String token, String secret)
    {
        return encode(new String[] { "userID=" + userId, "token=" + token }, secret);
    }

    public static String buildParamInfo(String[] params)
    {
        return encode(params, null);
    }

    public static String signParams(String[] params)
    {
        return encode(params, null);
    }

    private static String encode(String[] pieces, String key)
    {
        StringBuilder text = new StringBuilder();
        for (String piece : pieces)
        {
            // '$' goes only between pieces, and a null piece is appended as the text "null".
            if (text.length() > 0)
            {
                text.append('$');
            }
            text.append(piece);
        }
        // The hash covers the joined text followed directly by the key: pieces a=1 and b=2 with
        // key k hash "a=1$b=2k", and the encoded text becomes "a=1$b=2$sign=<hex>".
        String sign = md5(text + (key == null ? "" : key));
        text.append("$sign=").append(sign);
        try
        {
            return Base64.encodeToString(text.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static String md5(String text)
    {
        try
        {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
            {
                // Masking with 0xff gives two lowercase hex digits per byte, 32 characters for the
                // 16-byte digest.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
