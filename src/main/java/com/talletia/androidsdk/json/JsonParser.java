package com.talletia.androidsdk.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Maps a JSON response body onto a bean class; null when the text does not fit it.
 */
public class JsonParser
{
    public static Object parse(String json, Class<?> clazz)
    {
        try
        {
            return new Gson().fromJson(json, clazz);
        }
        catch (JsonSyntaxException e)
        {
            Logger.warn("JsonParser", "Parse " + clazz.getName() + " failed: " + e.getMessage());
            return null;
        }
    }
}
