package com.talletia.iptvclient.android.androidsdk.log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of text, written as lower-case hex.
 */
public class DigestUtil
{
    /** The digest of the text's UTF-8 bytes with the algorithm ("MD5", "SHA-1", ...). */
    public static String digest(String text, String algorithm)
    {
        try
        {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash)
            {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalArgumentException(algorithm, e);
        }
    }
}
