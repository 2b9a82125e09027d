/*
 * Turns each logical line into one key and value, with backslash escapes undone in both. The key
 * ends at the first '=', ':', space, tab or form feed that is not escaped. The value is the rest
 * of the line, after any blanks, at most one '=' or ':', and further blanks. For example, "key =
 * value" gives "key" and "value".
 */
package com.talletia.iptvclient.android.androidsdk.log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings file (iptvclientsys.ini) as properties: read line by line through LineReader,
 * written by Properties.store, and changed only with values that are not empty.
 */
public class PropertyStore extends Properties
{
    private static final long serialVersionUID = 1L;

    @Override
    public synchronized void load(InputStream in) throws IOException
    {
        LineReader reader = new LineReader(this, in);
        int length;
        while ((length = reader.readLogicalLine()) >= 0)
        {
            String line = new String(reader.lineBuf, 0, length);
            int split = 0;
            while (split < length && "=: \t\f".indexOf(line.charAt(split)) < 0)
            {
                // A backslash also steps over the character after it, so "a\=b=c" splits after
                // "a\=b", not at its first '='.
                split += line.charAt(split) == '\\' ? 2 : 1;
            }
            // A backslash at the very end steps split one past length; this clamps it back before
            // substring.
            split = Math.min(split, length);
            // The pattern strips leading blanks, at most one separator and the blanks after it. So
            // " = value" becomes "value", and "==x" becomes "=x".
            String value = line.substring(split).replaceFirst("^[ \t\f]*[=:]?[ \t\f]*", "");
            put(unescape(line.substring(0, split)), unescape(value));
        }
    }

    private static String unescape(String text)
    {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length())
            {
                c = text.charAt(++i);
                if (c == 'u' && i + 4 < text.length())
                {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                }
                else if (c == 't' || c == 'n' || c == 'r' || c == 'f')
                {
                    // Only t, n, r and f map to control characters; any other escaped character
                    // stands for itself ("\=" gives "="). A lone trailing backslash is kept.
                    c = "\t\n\r\f".charAt("tnrf".indexOf(c));
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    /** Sets key to value unless the value is null or empty. */
    public void putIfNotEmpty(String key, String value)
    {
        if (key != null && value != null && value.length() > 0)
        {
            setProperty(key, value);
        }
    }
}
