/*
 * Every get and put goes straight to the one SharedPreferences file opened in the constructor.
 * Each write is committed on its own.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the app, read and written as strings.
 */
public class SharedPrefs
{
    private final SharedPreferences preferences;

    public SharedPrefs(Context context, String name)
    {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue)
    {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value)
    {
        // commit writes before it returns, so the value is saved once putString ends.
        preferences.edit().putString(key, value).commit();
    }

    public void put(String key, String value)
    {
        putString(key, value);
    }
}
