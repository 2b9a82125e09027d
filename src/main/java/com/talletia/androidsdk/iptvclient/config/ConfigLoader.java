/*
 * Lazily creates one shared ConfigLoader, fills the inherited clientRequests collection by
 * pull-parsing an XML stream as UTF-8, and answers lookups by request id from it. getConfig and
 * getRequestConfig are plain aliases that go through getSessionInfo, so all three return the same
 * entry for the same id.
 */
package com.talletia.androidsdk.iptvclient.config;

import android.util.Xml;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Holder of the client requests read from requestconfig.xml (the CRList schema that RequestConfig
 * parses), looked up by msgCode.
 */
public class ConfigLoader extends RequestConfig
{
    private static final String TAG = ConfigLoader.class.getSimpleName();

    private static ConfigLoader instance;

    public static synchronized ConfigLoader getInstance()
    {
        if (instance == null)
        {
            instance = new ConfigLoader();
        }
        return instance;
    }

    public void loadConfig(InputStream inputStream)
    {
        // A null stream or any exception thrown while parsing is only logged as a warning and
        // never rethrown, so a failed load surfaces later as lookups that return null.
        if (inputStream == null)
        {
            Logger.warn(TAG, "InputStream is null.Parse abnormal!");
            return;
        }
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            parseClientRequests(parser);
        }
        catch (Exception e)
        {
            Logger.warn(TAG, "Parse abnormal! " + e.getMessage());
        }
    }

    public SessionInfo getSessionInfo(String requestId)
    {
        // A null id returns null without consulting clientRequests.
        return requestId == null ? null : clientRequests.get(requestId);
    }

    public SessionInfo getConfig(String requestId)
    {
        return getSessionInfo(requestId);
    }

    public SessionInfo getRequestConfig(String requestId)
    {
        return getSessionInfo(requestId);
    }
}
