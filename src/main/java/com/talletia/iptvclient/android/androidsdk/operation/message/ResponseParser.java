/*
 * Builds a Response from a response body according to a SessionInfo. Here the SessionInfo carries
 * the message format (token), result type (title), bean class name (path), and the getter names
 * for the result code (description) and error message (remark). parseResponse picks one path: an
 * error response for a missing config or empty body, the raw body under "RawData", a hand-off to
 * the config package's ResponseParser for SimpleJSON without an object class, or a bean parsed by
 * JsonParser or XmlParser. A parsed bean gets its code and message through readResultCode and
 * readErrorMsg and is then either wrapped whole or flattened by BeanFlattener. When no bean comes
 * out, a body in the returncode form is read as plain JSON.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.json.JsonParser;
import com.talletia.androidsdk.xml.XmlParser;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * Response Parser. Use the specified Object to parse the responseBody and to
 * create Response.
 */
public class ResponseParser {
    private static final String TAG = ResponseParser.class.getSimpleName();

    /**
     * Reads the result code by calling get plus the description text as given, with no change of
     * case, e.g. description "ReturnCode" calls getReturnCode(). Only String, primitive or Number
     * return types are parsed, through their text form. Any other type, a blank description or a
     * reflection failure leaves 0.
     */
    private static int readResultCode(Object data, SessionInfo requestInfo) {
        int returnCode = 0;
        String codeName = requestInfo.getDescription();
        if (codeName != null && !"".equals(codeName.trim())) {
            Method method;
            try {
                // getMethod only finds public methods, inherited ones included.
                method = data.getClass().getMethod("get" + codeName);
                Object valueObj = method.invoke(data);
                Class<?> clazz = method.getReturnType();
                if (clazz.isPrimitive() || String.class == clazz
                        || Number.class.isAssignableFrom(clazz)) {
                    returnCode = Integer.parseInt(String.valueOf(valueObj));
                }
            } catch (NoSuchMethodException e) {
                Logger.error(TAG, data.getClass().getSimpleName()
                        + " not contains method: get" + codeName);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                Logger.error(TAG, data.getClass().getSimpleName()
                        + " method cannot access: get" + codeName);
            } catch (InvocationTargetException e) {
                Logger.error(TAG, e.getMessage());
            }
        }
        return returnCode;
    }

    /**
     * Reads the error message the same way, through get plus the remark text, and casts the value
     * to String. A blank remark or a reflection failure leaves the empty string, while a getter
     * returning null gives null.
     */
    private static String readErrorMsg(Object data, SessionInfo requestInfo) {
        String errorMsg = "";
        String msgName = requestInfo.getRemark();
        if (msgName != null && !"".equals(msgName.trim())) {
            Method method;
            try {
                method = data.getClass().getMethod("get" + msgName);
                Object valueObj = method.invoke(data);
                errorMsg = (String) valueObj;
            } catch (NoSuchMethodException e) {
                Logger.error(TAG, data.getClass().getSimpleName()
                        + " not contains method: get" + msgName);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                Logger.error(TAG, data.getClass().getSimpleName()
                        + " method cannot access: get" + msgName);
            } catch (InvocationTargetException e) {
                Logger.error(TAG, e.getMessage());
            }
        }
        return errorMsg;
    }

    /**
     * parse response from xml/json
     * 
     * @param content
     *            responseBody
     * @param parseFields
     *            fields to flatten into the response data list
     * @param config
     *            Configuration of request info
     */
    public static Response parseResponse(String content,
            List<String> parseFields, SessionInfo config) {
        Response response = new Response();
        // Without a config nothing else can be read, so the code comes from ErrorCodes with
        // customer 0 and code 2.
        if (config == null) {
            response.setResultCode(ErrorCodes.getErrorCode(0, 2));
            response.setErrorMsg("ClientRequest config is null.");
        } else {
            // Customer ID comes from the session's user ID and is 0 when absent or not a number.
            // It selects the family of client-side error codes below.
            int customerID = 0;
            if (config.getUserId() != null) {
                try {
                    customerID = Integer.parseInt(config.getUserId());
                } catch (NumberFormatException e) {
                    Logger.debug(TAG, "userid not number." + e.getMessage());
                }
            }
            // A null or whitespace-only body yields code 99 for this customer and never reaches
            // any parser.
            if (content == null || "".equals(content.trim())) {
                response.setResultCode(ErrorCodes.getErrorCode(customerID, 99));
                response.setErrorMsg("Response body is null or empty.");
            } else {
                // The token names the message format and the title the result type; both are
                // compared case-insensitively below.
                String strMsgFormat = config.getToken();
                String strResultType = config.getTitle();
                // An enabled session, or a format of UNKNOW or RAW, bypasses parsing: the
                // untouched body is returned as one row under "RawData" with code 0.
                if (config.isEnabled() || "UNKNOW".equalsIgnoreCase(strMsgFormat)
                        || "RAW".equalsIgnoreCase(strMsgFormat)) {
                    Logger.debug(TAG, "response raw content:" + content);
                    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                    Map<String, Object> item = new HashMap<String, Object>();
                    item.put("RawData", content);
                    list.add(item);
                    response.setResultCode(0);
                    response.setResponseDataList(list);
                } else {
                    // Class for deserialize
                    Class<?> clazz = null;
                    // The path holds a fully qualified class name. A blank or unknown one leaves
                    // clazz null, which later sends the body to the delegating branch (SimpleJSON)
                    // or the raw branch (other formats).
                    String path = config.getPath();
                    if (path != null && !"".equals(path.trim())) {
                        try {
                            clazz = Class.forName(path);
                        } catch (ClassNotFoundException e) {
                            Logger.warn(TAG, path
                                    + " not found. Please check requestconfig.xml");
                        }
                    }
                    // Parse
                    Logger.debug(TAG, "try to parse content:" + content);
                    Object bean = null;
                    // A null format counts as SimpleJSON.
                    if (strMsgFormat == null
                            || "SimpleJSON"
                                    .equalsIgnoreCase(strMsgFormat) == true) {
                        if ("OBJECT".equalsIgnoreCase(strResultType) == false
                                || clazz == null) {
                            // Unless an OBJECT result with a known class is wanted, SimpleJSON is
                            // handled by the config package's parser, and its Response is returned
                            // as is.
                            response = com.talletia.androidsdk.iptvclient.config.ResponseParser
                                    .parseResponse(content, parseFields, config);
                            return response;
                        }
                        // A parsed bean is wrapped and returned at once; a null bean drops into
                        // the bean-null fallback used for XML and JSON.
                        bean = JsonParser.parse(content, clazz);
                        if (bean != null) {
                            response.setResultCode(readResultCode(bean, config));
                            response.setErrorMsg(readErrorMsg(bean, config));
                            // Wrap the whole bean in a map and send the map.
                            Map<String, Object> beanMap = new HashMap<String, Object>();
                            beanMap.put("Object", bean);
                            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                            list.add(beanMap);
                            response.setResponseDataList(list);
                            return response;
                        }
                    } else {
                        // For XML, JSON or any other named format, a missing class means the body
                        // is returned raw with code 0.
                        if (clazz == null) {
                            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                            Map<String, Object> item = new HashMap<String, Object>();
                            item.put("RawData", content);
                            list.add(item);
                            response.setResultCode(0);
                            response.setResponseDataList(list);
                            return response;
                        } else {
                            // Only XML and JSON have parsers here; any other format leaves bean
                            // null and falls through to the returncode check. XML is parsed from
                            // the body's bytes in the platform default charset.
                            if ("XML".equalsIgnoreCase(strMsgFormat)) {
                                bean = XmlParser.parse(new ByteArrayInputStream(
                                        content.getBytes()), clazz);
                            } else if ("JSON".equalsIgnoreCase(strMsgFormat)) {
                                bean = JsonParser.parse(content, clazz);
                            }
                        }
                    }

                    // A bean reaches this point only from the XML or JSON parsers, since a parsed
                    // SimpleJSON bean has already returned.
                    if (bean != null) {
                        // Parse BEAN OK
                        response.setResultCode(readResultCode(bean, config));
                        response.setErrorMsg(readErrorMsg(bean, config));

                        if ("OBJECT".equalsIgnoreCase(strResultType) == true) {
                            // Wrap the whole bean in a map and send the map.
                            Map<String, Object> beanMap = new HashMap<String, Object>();
                            beanMap.put("Object", bean);
                            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                            list.add(beanMap);
                            response.setResponseDataList(list);
                        } else {
                            // Flat all the properties in the bean and send the
                            // result map list.
                            List<Map<String, Object>> responseDataList = new BeanFlattener()
                                    .flatten(bean, parseFields);
                            // Otherwise the bean becomes rows through BeanFlattener, limited to
                            // parseFields; a null result there leaves the data list null.
                            response.setResponseDataList(responseDataList);
                        }
                    } else {
                        // Parse BEAN FAILED. Try to parse JSON
                        boolean bodyParsed = content.startsWith("{returncode:\"");
                        // Only a body starting exactly with {returncode:" is tried as JSON.
                        // bodyParsed starts from that prefix test and is cleared by either JSON
                        // failure below.
                        JSONObject jObj = null;
                        // Parse and find error info in body(JSON).
                        if (content.startsWith("{returncode:\"")) {
                            try {
                                jObj = new JSONObject(content);
                            } catch (JSONException e) {
                                Logger.logException(e);
                                bodyParsed = false;
                            }
                        }
                        if (jObj != null) {
                            // Key names default to returncode and errormsg when description or
                            // remark is blank, so {returncode:"0",errormsg:"ok"} gives code 0 and
                            // message "ok".
                            String strReturnCodeParam = config.getDescription();
                            String strErrorMsgParam = config.getRemark();
                            if (strReturnCodeParam == null
                                    || "".equals(strReturnCodeParam.trim()) == true) {
                                strReturnCodeParam = "returncode";
                            }
                            if (strErrorMsgParam == null
                                    || "".equals(strErrorMsgParam.trim()) == true) {
                                strErrorMsgParam = "errormsg";
                            }
                            try {
                                response.setResultCode(jObj
                                        .getInt(strReturnCodeParam));
                                response.setErrorMsg(jObj
                                        .getString(strErrorMsgParam));
                            } catch (JSONException e) {
                                Logger.logException(e);
                                bodyParsed = false;
                            }
                        }
                        // An unrecognised body or either JSON failure ends in client error 5 with a fixed message,
                        // replacing anything set above.
                        if (bodyParsed == false) {
                            // Unexpected body.
                            response.setResultCode(ErrorCodes.getErrorCode(
                                    customerID, 5));
                            response.setErrorMsg("Response cannot be parsed!");
                        }
                    }
                }
            }
        }
        // Every path that does not return early ends here with the response built above.
        return response;
    }
}
