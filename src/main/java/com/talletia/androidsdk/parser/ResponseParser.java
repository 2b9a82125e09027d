package com.talletia.androidsdk.parser;

import com.talletia.androidsdk.xml.XmlParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Maps the XML reply of the proxy agent onto a response class; null when it does not parse.
 */
public class ResponseParser
{
    @SuppressWarnings("unchecked")
    public static <T> T parse(String xml, Class<T> clazz)
    {
        if (xml == null)
        {
            return null;
        }
        return (T) XmlParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), clazz);
    }
}
