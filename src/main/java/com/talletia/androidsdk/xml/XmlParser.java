package com.talletia.androidsdk.xml;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Maps an XML response body onto a bean class through XmlObjectParser; null on a parse error.
 */
public class XmlParser extends XmlObjectParser
{
    public static Object parse(InputStream in, Class<?> clazz)
    {
        try
        {
            return new XmlParser().parseElement(DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder().parse(in).getDocumentElement(), clazz);
        }
        catch (Exception e)
        {
            Logger.warn("XmlParser", "Parse " + clazz.getName() + " failed: " + e.getMessage());
            return null;
        }
    }
}
