package com.talletia.androidsdk.parser;

import com.talletia.androidsdk.json.JsonParser;

/**
 * Maps the JSON reply of the proxy agent onto a response class by field name; null when it does
 * not parse.
 */
public class ResponseParser
{
    @SuppressWarnings("unchecked")
    public static <T> T parse(String json, Class<T> clazz)
    {
        return (T) JsonParser.parse(json, clazz);
    }
}
