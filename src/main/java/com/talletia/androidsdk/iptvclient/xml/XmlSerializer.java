package com.talletia.androidsdk.iptvclient.xml;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Request body in XML: an element named after the model class, with one child element for each
 * of its fields that the parameters give a value.
 */
public class XmlSerializer
{
    public String serialize(Class<?> modelClass, Map<String, String> parameters)
    {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append('<').append(modelClass.getSimpleName()).append('>');
        for (Field field : modelClass.getDeclaredFields())
        {
            String value = parameters == null ? null : parameters.get(field.getName());
            if (value != null)
            {
                xml.append('<').append(field.getName()).append('>').append(escape(value))
                        .append("</").append(field.getName()).append('>');
            }
        }
        return xml.append("</").append(modelClass.getSimpleName()).append('>').toString();
    }

    private static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
