/*
 * Serializes a parameter map into a request string, using a model class chosen at run time from a
 * SessionInfo. getUrl() picks the format, matched to "XML" or "JSON" ignoring case. getHost() must
 * hold a fully qualified class name that Class.forName can load. The loaded class and the map then
 * go to the matching XmlSerializer or JsonSerializer.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.Map;

/**
 * 数模对象序列化工具类<br/>
 * 序列化成字符串
 *
 */

public class ModelSerializer
{


    private static final String logTag = ModelSerializer.class.getSimpleName();

    /**
     * 序列化对象
     *
     * @param sessionInfo
     *            提供序列化方式及数据模型对象类型名称 <p>
     *            支持格式： "JSON"或"XML"
     * @param parameters
     *            参数属性
     * @return 序列化后的字符串
     */
    public static String serialize(SessionInfo sessionInfo,
                                   Map<String, String> parameters)
    {
        // Stays null for a null session, an unknown format, a blank host such as "  ", or a class
        // that cannot be loaded, so callers must check the result for null.
        String result = null;

        if (sessionInfo != null) {
            String urlFormat = sessionInfo.getUrl();
            if ("XML".equalsIgnoreCase(urlFormat)
                    || "JSON".equalsIgnoreCase(urlFormat)) {
                String host = sessionInfo.getHost();
                if (host != null && !"".equals(host.trim())) {
                    Class<?> modelClass = null;
                    try {
                        modelClass = Class.forName(host);
                    } catch (ClassNotFoundException e) {
                        Logger.error(logTag, "Class for " + host + " not found!");
                        return result;
                    }

                    // 按格式生成请求字符串
                    if ("XML".equalsIgnoreCase(urlFormat)) {
                        result = new com.talletia.androidsdk.iptvclient.xml.XmlSerializer().serialize(modelClass, parameters);
                    } else if ("JSON".equalsIgnoreCase(urlFormat)) {
                        result = new com.talletia.androidsdk.iptvclient.json.JsonSerializer().serialize(modelClass, parameters);
                    }
                }
            }
        }

        return result;
    }
}
