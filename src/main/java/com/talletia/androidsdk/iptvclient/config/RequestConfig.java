/*
 * Loads an XML request configuration from an app asset into one shared instance, then answers
 * lookups: which request IDs go through a proxy, their service names, per-request client settings
 * and named error codes. loadConfig reads two ConfigManager keys to decide whether proxying is on
 * and which asset to open, then hands the stream to parseConfig. parseConfig walks the document
 * with one XmlPullParser and passes the PRList, CRList and ErrorCodes sections to three section
 * parsers, each of which reads the same parser up to its closing tag. The parsed values live in
 * instance fields and maps that every caller of getInstance shares. proxyEnabled gates all of it:
 * parseConfig does nothing and the lookups return defaults until loadConfig sets it, and an
 * exception reaching loadConfig's or parseConfig's handlers clears it.
 */
package com.talletia.androidsdk.iptvclient.config;

import android.content.Context;
import android.util.Xml;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Element names throughout are compared with equalsIgnoreCase, so <CRList> and <crlist> are
 * treated alike; attributes are looked up by exact name with a null namespace.
 */
public class RequestConfig
{
    /**
     * Log tag passed to every Logger.warn call in this class, taken from the simple class name.
     */
    private static String TAG = RequestConfig.class.getSimpleName();

    /**
     * Created on the first getInstance call; every later call returns this same object, so its
     * fields and maps are shared by all callers.
     */
    private static RequestConfig instance;

    /**
     * proxy and imageProxy hold the text of the <proxy> and <imageproxy> elements; configFileName
     * is the asset name read from the ProxyConfig key and is also quoted in lookup warnings.
     */
    private String proxy, imageProxy,
    /** 认证请求ID */
    tokenRequestId,
    /** 取账号请求ID */
    accountsRequestId,
    /** 取版本检测地址请求ID */
    versionInfoRequestId,
    /** 取图片请求ID */
    imageRequestId,
    /** 配置文件名*/
    configFileName;

    /**
     * Default kept until a numeric <refreshinverval> element is parsed; a non-numeric value leaves
     * it unchanged.
     */
    private int refreshInterval = 120000;

    /**
     * Master switch read by parseConfig and by every lookup; set only in loadConfig when
     * ProxyEnable is "1" and ProxyConfig is non-empty, and cleared when opening or parsing the
     * file throws into loadConfig or parseConfig.
     */
    private boolean proxyEnabled = false;

    /**
     * Keyed by the requestID attribute of each ClientRequest element; a later entry with the same
     * ID replaces the earlier one.
     */
    protected Map<String, SessionInfo> clientRequests = new HashMap<String, SessionInfo>();

    /**
     * Maps a ProxyRequst requestID to its servicename attribute, which is null when that attribute
     * is missing; isProxyRequest tests the keys and getProxyServiceName reads the values.
     */
    private Map<String, String> proxyRequests = new HashMap<String, String>();

    /**
     * Maps the name attribute of each ErrorCode element to the integer in its text; read by
     * getErrorCode.
     */
    private Map<String, Integer> errorCodes = new HashMap<String, Integer>();

    /**
     * Creates the instance on first use but loads nothing, so callers must still call loadConfig
     * before lookups return configured values.
     */
    public static RequestConfig getInstance()
    {
        if (instance == null)
        {
            instance = new RequestConfig();
        }
        return instance;
    }

    /**
     * Called by parseConfig while the parser is on the PRList start tag, so the first event it
     * reads is that tag. It records each ProxyRequst element and returns on the PRList end tag,
     * leaving the parser there for parseConfig's own next() call to move past. Exceptions are
     * printed and the method returns, so control goes back to parseConfig's loop.
     */
    private void parseProxyRequests(XmlPullParser parser)
    {
        if (parser == null)
        {
            return;
        }
        int event;
        String requestID, servicename;
        try
        {
            event = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != event)
            {
                switch (event)
                {
                    case XmlPullParser.START_DOCUMENT:
                    {
                        // 文档开始事件,可以进行数据初始化处理
                        break;
                    }
                    case XmlPullParser.START_TAG:
                    {
                        // 开始元素事件
                        String name = parser.getName();
                        // The section's own start tag is skipped here, and any element other than
                        // ProxyRequst is ignored.
                        if (!"PRList".equalsIgnoreCase(name))
                        {
                            if ("ProxyRequst".equalsIgnoreCase(name))
                            {
                                requestID = parser.getAttributeValue(null,
                                        "requestID");
                                if (requestID == null)
                                {
                                    Logger.warn(TAG,
                                            "requestId is null! Will Ignore!");
                                    // An element without requestID is skipped; the break only
                                    // leaves the switch, so parsing goes on with the next event.
                                    break;
                                }
                                servicename = parser.getAttributeValue(null,
                                        "servicename");
                                // A repeated requestID overwrites the earlier service name.
                                proxyRequests.put(requestID, servicename);
                            }
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG:
                    {
                        // 结束元素事件
                        if ("PRList".equalsIgnoreCase(parser.getName()))
                        {
                            // Returning on the section's end tag, rather than running to
                            // END_DOCUMENT, hands control back to parseConfig so it can read the
                            // sibling sections.
                            return;
                        }
                        break;
                    }
                    default:
                        break;
                }
                event = parser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds one SessionInfo for each ClientRequest element, fills it from child elements as they
     * arrive, and stores it in clientRequests when the ClientRequest end tag is reached.
     * requestInfo is kept across loop iterations, so child elements always apply to the most
     * recently opened ClientRequest. Children seen before any ClientRequest are ignored by the
     * null checks. Like the other section parsers, it starts on the CRList start tag and returns
     * on the CRList end tag.
     */
    protected void parseClientRequests(XmlPullParser parser)
    {
        if (parser == null)
        {
            return;
        }
        int event;
        String requestID;
        SessionInfo requestInfo = null;
        try
        {
            event = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != event)
            {
                switch (event)
                {
                    case XmlPullParser.START_DOCUMENT:
                    {
                        // 文档开始事件,可以进行数据初始化处理
                        break;
                    }
                    case XmlPullParser.START_TAG:
                    {
                        // 开始元素事件
                        String name = parser.getName();
                        if (!"CRList".equalsIgnoreCase(name))
                        {
                            if ("ClientRequest".equalsIgnoreCase(name))
                            {
                                // The new object is created before the ID check, so a
                                // ClientRequest without requestID still collects its children but
                                // is dropped at its end tag, because its user ID stays null.
                                requestInfo = new SessionInfo();
                                requestID = parser.getAttributeValue(null,
                                        "requestID");
                                if (requestID == null)
                                {
                                    Logger.warn(TAG,
                                            "requestId is null! Will Ignore!");
                                    break;
                                }
                                requestInfo.setUserId(requestID);
                            }

                            else if ("conntimeout".equalsIgnoreCase(name))
                            {
                                if (requestInfo != null)
                                {
                                    // nextText returns the element's text and moves the parser
                                    // onto its end tag; a non-numeric text such as "30s" is logged
                                    // and leaves the type as it was.
                                    String data = parser.nextText();
                                    if (data != null)
                                    {
                                        try
                                        {
                                            requestInfo.setType(Integer
                                                    .parseInt(data));
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            Logger.warn(TAG,
                                                    "conntimeout configure is error:"
                                                            + data);
                                        }
                                    }
                                }
                            }

                            else if ("readtimeout".equalsIgnoreCase(name))
                            {
                                if (requestInfo != null)
                                {
                                    // readtimeout text is stored through setCount, with the same
                                    // handling of non-numeric text as conntimeout.
                                    String data = parser.nextText();
                                    if (data != null)
                                    {
                                        try
                                        {
                                            requestInfo.setCount(Integer
                                                    .parseInt(data));
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            Logger.warn(TAG,
                                                    "readtimeout configure is error:"
                                                            + data);
                                        }
                                    }
                                }

                            }

                            else if ("requestMethod"
                                    .equalsIgnoreCase(name))
                            {
                                if (requestInfo != null)
                                {
                                    String data = parser.nextText();
                                    if (data != null)
                                    {
                                        // requestMethod text is stored as the name exactly as
                                        // read, without checks.
                                        requestInfo.setName(data);
                                    }
                                }
                            }

                            else if ("request".equalsIgnoreCase(name))
                            {
                                if (requestInfo != null)
                                {
                                    // Both the type and class attributes must be present; if
                                    // either is missing, neither setUrl nor setHost is called.
                                    String type = parser.getAttributeValue(
                                            null, "type");
                                    if (type != null)
                                    {
                                        String classValue = parser
                                                .getAttributeValue(null,
                                                        "class");
                                        if (classValue != null)
                                        {
                                            requestInfo.setUrl(type);
                                            requestInfo.setHost(classValue);
                                        }
                                    }
                                }
                            }

                            else if ("response".equalsIgnoreCase(name))
                            {
                                if (requestInfo != null)
                                {
                                    // markfield is stored on its own, whether or not the
                                    // type/class pair below is present.
                                    String markfield = parser
                                            .getAttributeValue(null,
                                                    "markfield");
                                    if (markfield != null)
                                    {
                                        requestInfo.setSummary(markfield);
                                    }
                                    String valueStr = parser.getAttributeValue(
                                            null, "type");
                                    if (valueStr != null)
                                    {
                                        String valueClass = parser
                                                .getAttributeValue(null,
                                                        "class");
                                        String value = parser
                                                .getAttributeValue(null,
                                                        "value");
                                        // Token and path are set only when both type and class
                                        // exist; title takes the value attribute, which may be
                                        // null.
                                        if (valueClass != null)
                                        {
                                            requestInfo.setToken(valueStr);
                                            requestInfo.setPath(valueClass);
                                            requestInfo.setTitle(value);
                                        }
                                    }
                                }
                            }

                            else if ("MergeMode".equalsIgnoreCase(name))
                            {
                                if (requestInfo != null)
                                {
                                    // concurrentnum must be read here, because attributes are only
                                    // defined on the start tag and nextText below moves the parser
                                    // to the end tag.
                                    String level = parser
                                            .getAttributeValue(null,
                                                    "concurrentnum");
                                    String state = parser.nextText();
                                    if (state != null)
                                    {
                                        try
                                        {
                                            requestInfo.setState(Integer
                                                    .parseInt(state));
                                        }
                                        catch (NumberFormatException ex)
                                        {
                                            Logger.warn(TAG,
                                                    "MergeMode configure is error:"
                                                            + state);
                                        }

                                        // concurrentnum is looked at only when the text is
                                        // non-null, and whether or not that text parsed; e.g.
                                        // <MergeMode concurrentnum="4">x</MergeMode> logs a
                                        // MergeMode warning yet still sets level 4.
                                        if (level != null)
                                        {
                                            try
                                            {
                                                requestInfo
                                                        .setLevel(Integer
                                                                .parseInt(level));
                                            }
                                            catch (NumberFormatException ex)
                                            {
                                                Logger.warn(
                                                        TAG,
                                                        "concurrentnum configure is error:"
                                                                + level);
                                            }
                                        }
                                        else
                                        {
                                            Logger.warn(TAG,
                                                    "concurrentnum is null! Ignore!");
                                        }
                                    }
                                }
                            } else if ("IsReturnRawData".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    String isreturnrawdata = parser.nextText();
                                    // Only the exact text "1" enables raw data; "true", " 1" or an
                                    // empty element all give false.
                                    boolean isReturnRawData = "1"
                                            .equals(isreturnrawdata) ? true
                                            : false;
                                    requestInfo.setEnabled(isReturnRawData);
                                }
                            }
                            else if ("ServerUrl".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    // ServerUrl and datafrom texts are stored unchanged through
                                    // setAccount and setRegion.
                                    requestInfo.setAccount(parser.nextText());
                                }
                            }
                            else if ("datafrom".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    requestInfo.setRegion(parser.nextText());
                                }
                            }
                            else if ("pageno".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    // For pageno and the four field elements below, the alias
                                    // attribute wins; without it the element's own name is stored
                                    // as read, e.g. <pageno alias="page"/> gives "page" and
                                    // <PageNo/> gives "PageNo", keeping the case the match
                                    // ignored.
                                    String alias = parser.getAttributeValue(
                                            null, "alias");
                                    if (null == alias)
                                    {
                                        requestInfo.setLanguage(name);
                                    }
                                    else
                                    {
                                        requestInfo.setLanguage(alias);
                                    }
                                }
                            }
                            else if ("numperpage".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    String alias = parser.getAttributeValue(
                                            null, "alias");
                                    if (null == alias)
                                    {
                                        requestInfo.setTag(name);
                                    }
                                    else
                                    {
                                        requestInfo.setTag(alias);
                                    }
                                }
                            }
                            else if ("returncode".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    String alias = parser.getAttributeValue(
                                            null, "alias");
                                    if (null == alias)
                                    {
                                        requestInfo.setDescription(name);
                                    }
                                    else
                                    {
                                        requestInfo.setDescription(alias);
                                    }
                                }
                            }
                            else if ("errormsg".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    String alias = parser.getAttributeValue(
                                            null, "alias");
                                    if (null == alias)
                                    {
                                        requestInfo.setRemark(name);
                                    }
                                    else
                                    {
                                        requestInfo.setRemark(alias);
                                    }
                                }
                            }
                            else if ("totalcount".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    String alias = parser.getAttributeValue(
                                            null, "alias");
                                    if (null == alias)
                                    {
                                        requestInfo.setExtra(name);
                                    }
                                    else
                                    {
                                        requestInfo.setExtra(alias);
                                    }
                                }
                            }
                            else if ("response".equalsIgnoreCase(name))
                            {
                                if (null != requestInfo)
                                {
                                    String markfield = parser
                                            .getAttributeValue(null,
                                                    "markfield");
                                    if (markfield != null)
                                    {
                                        requestInfo.setSummary(markfield);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG:
                    {
                        // 结束元素事件
                        if ("ClientRequest".equalsIgnoreCase(parser.getName()))
                        {
                            // Commits the finished SessionInfo: a missing ID is logged and the
                            // object discarded, while a duplicate ID is logged and replaces the
                            // earlier entry.
                            String userId = requestInfo.getUserId();
                            if (userId != null)
                            {
                                if (clientRequests.containsKey(userId))
                                {
                                    Logger.warn(
                                            TAG,
                                            "requestId "
                                                    + userId
                                                    + " conflict!Cover last one! Need check configure!");
                                }
                                clientRequests.put(userId, requestInfo);
                            }
                            else
                            {
                                Logger.warn(
                                        TAG,
                                        "requestId is null! Ignore! Should check configure!");
                            }
                        }
                        else if ("CRList".equalsIgnoreCase(parser.getName()))
                        {
                            // The CRList end tag ends this section; parseConfig continues from
                            // here.
                            return;
                        }
                        break;
                    }
                    default:
                        break;
                }
                event = parser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Collects ErrorCode elements inside ErrorCodes into errorCodes, starting on the ErrorCodes
     * start tag and returning on its end tag, in the same pattern as the other section parsers.
     */
    private void parseErrorCodes(XmlPullParser parser)
    {
        if (parser == null)
        {
            return;
        }
        int event;
        String errorName, errorCode;
        try
        {
            event = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != event)
            {
                switch (event)
                {
                    case XmlPullParser.START_DOCUMENT:
                    {
                        // 文档开始事件,可以进行数据初始化处理
                        break;
                    }
                    case XmlPullParser.START_TAG:
                    {
                        // 开始元素事件
                        String name = parser.getName();

                        if (!"ErrorCodes".equalsIgnoreCase(name))
                        {
                            if ("ErrorCode".equalsIgnoreCase(name))
                            {
                                // The name is read before nextText leaves the start tag; a missing
                                // name attribute gives a null key, which HashMap accepts.
                                errorName = parser.getAttributeValue(null,
                                        "name");
                                errorCode = parser.nextText();
                                try
                                {
                                    // A non-numeric code is logged and skipped; when a name
                                    // repeats, the last numeric code wins.
                                    errorCodes.put(errorName,
                                            Integer.parseInt(errorCode));
                                }
                                catch (NumberFormatException ex)
                                {
                                    Logger.warn(
                                            TAG,
                                            "ErrorCode code is not expected! Will Ignore!["
                                                    + errorCode + "]");
                                }
                            }
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG:
                    {
                        // 结束元素事件
                        if ("ErrorCodes".equalsIgnoreCase(parser.getName()))
                        {
                            return;
                        }
                        break;
                    }
                    default:
                        break;
                }
                event = parser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether proxying is on and, if an asset name is known, parses that asset.
     * proxyEnabled must be set before parseConfig runs, because parseConfig ignores its input
     * otherwise. The stream is closed in the finally block whether or not parsing succeeds.
     */
    public void loadConfig(Context context)
    {
        String isProxyEnable = ConfigManager.getConfigValue("ProxyEnable");
        if ("1".equals(isProxyEnable))
        {
            configFileName = ConfigManager.getConfigValue("ProxyConfig");
            if (configFileName != null && !"".equals(configFileName))
            {
                proxyEnabled = true;
            }
        }
        // When ProxyEnable is not "1" or ProxyConfig is missing, configFileName keeps its earlier
        // value, which is null on the first call, so nothing is opened.
        if (configFileName == null)
        {
            // 未配置代理文件名，无需解析
            return;
        }
        try
        {
            InputStream in = context.getAssets().open(configFileName);
            try
            {
                parseConfig(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A missing asset or a failed read or close turns proxying off, so the lookups fall
            // back to their defaults.
            proxyEnabled = false;
        }
    }

    /**
     * Walks the whole document with a new pull parser, storing top-level text elements directly in
     * fields and delegating the three list sections. It can be called with any stream, but only
     * has effect once loadConfig has enabled proxying. Earlier results are not cleared, so a
     * second parse merges into the existing maps and overwrites only the fields whose elements
     * appear again.
     */
    public void parseConfig(InputStream inputStream)
    {
        if (!proxyEnabled)
        {
            Logger.warn(TAG, "Config not use agent. Ignore.");
            return;
        }
        if (inputStream == null)
        {
            Logger.warn(TAG, "InputStream is null.Parse abnormal!");
            return;
        }
        XmlPullParser parser = Xml.newPullParser();
        int event;

        try
        {
            // The stream is read as UTF-8.
            parser.setInput(inputStream, "UTF-8");
            event = parser.getEventType();
            while (XmlPullParser.END_DOCUMENT != event)
            {
                switch (event)
                {
                    case XmlPullParser.START_DOCUMENT:
                    {
                        // 文档开始事件,可以进行数据初始化处理
                        break;
                    }
                    case XmlPullParser.START_TAG:
                    {
                        // 开始元素事件
                        String name = parser.getName();
                        if ("proxy".equalsIgnoreCase(name))
                        {
                            // nextText reads the element through its end tag, so the next() at the
                            // end of the loop moves on to what follows it.
                            proxy = parser.nextText();
                        }
                        else if ("imageproxy".equalsIgnoreCase(name))
                        {
                            imageProxy = parser.nextText();
                        }
                        else if ("getimageid".equalsIgnoreCase(name))
                        {
                            imageRequestId = parser.nextText();
                        }
                        else if ("gettokenid".equalsIgnoreCase(name))
                        {
                            tokenRequestId = parser.nextText();
                        }
                        else if ("getaccountsid".equalsIgnoreCase(name))
                        {
                            accountsRequestId = parser.nextText();
                        }
                        else if ("getversioninfoid".equalsIgnoreCase(name))
                        {
                            versionInfoRequestId = parser.nextText();
                        }
                        else if ("refreshinverval".equalsIgnoreCase(name))
                        {
                            try
                            {
                                // A non-numeric text keeps the previous interval, which is 120000
                                // unless set earlier.
                                refreshInterval = Integer.parseInt(parser
                                        .nextText());
                            }
                            catch (NumberFormatException ex)
                            {
                                Logger.warn(
                                        TAG,
                                        "refreshinverval invalid! Use default! Should check configure!");
                            }
                        }
                        else if ("PRList".equalsIgnoreCase(name))
                        {
                            // Each section parser returns with the parser on the section's end
                            // tag, so the loop's next() continues after the section.
                            parseProxyRequests(parser);
                        }
                        else if ("CRList".equalsIgnoreCase(name))
                        {
                            parseClientRequests(parser);
                        }
                        else if ("ErrorCodes".equalsIgnoreCase(name))
                        {
                            parseErrorCodes(parser);
                        }
                        break;
                    }
                    case XmlPullParser.END_TAG:
                    {
                        // 结束元素事件
                        break;
                    }
                    default:
                        break;
                }
                event = parser.next();
            }
        }
        catch (XmlPullParserException e)
        {
            // A syntax error stops the walk and disables proxying; fields and map entries stored
            // before the error stay in place.
            Logger.warn(TAG,
                    "Parse abnormal! requestconfig.xml maybe has syntax error! "
                            + e.getMessage());
            proxyEnabled = false;
        }
        catch (IOException e)
        {
            Logger.warn(TAG, "Parse abnormal!" + e.getMessage());
            proxyEnabled = false;
        }
    }

    /**
     * A request goes through the proxy when proxying is on and the ID is either one of the four
     * special request IDs or a key in proxyRequests. A special ID left unset never matches,
     * because equals with a null argument returns false.
     */
    public boolean isProxyRequest(String requestId)
    {
        if (requestId == null)
        {
            Logger.warn(TAG, "RequestId is null.");
            return false;
        }
        if (!proxyEnabled)
        {
            Logger.warn(TAG, "Agent disabled.");
            return false;
        }
        // The four special IDs count as proxied even when they are absent from the PRList section.
        if (requestId.equals(tokenRequestId)
                || requestId.equals(accountsRequestId)
                || requestId.equals(versionInfoRequestId)
                || requestId.equals(imageRequestId))
        {
            return true;
        }
        if (proxyRequests == null)
        {
            Logger.warn(TAG, configFileName + " maybe parse failed. Please check previous log.");
            return false;
        }
        // A listed ID whose servicename attribute was missing still counts as proxied.
        return proxyRequests.containsKey(requestId);
    }

    /**
     * Returns the servicename of a PRList entry. It returns null when the ID is null, proxying is
     * off, the ID is not listed, or its servicename was missing. Special IDs that isProxyRequest
     * accepts still give null here unless PRList also lists them.
     */
    public String getProxyServiceName(String requestId)
    {
        if (requestId == null)
        {
            Logger.warn(TAG, "RequestId is null.");
            return null;
        }
        if (!proxyEnabled)
        {
            Logger.warn(TAG, "Agent disabled.");
            return null;
        }
        if (proxyRequests == null)
        {
            Logger.warn(TAG, configFileName + " maybe parse failed. Please check previous log.");
            return null;
        }
        return proxyRequests.get(requestId);
    }

    public boolean isProxyEnabled()
    {
        return proxyEnabled;
    }

    /**
     * Returns 999 for a null or unknown name, 0 when proxying is off, and the configured code
     * otherwise. The null check runs before the proxy check, so getErrorCode(null) gives 999 even
     * when proxying is off. With ErrorCode name="timeout" holding 504 and proxying on, "timeout"
     * gives 504 and "other" gives 999.
     */
    public int getErrorCode(String errorName)
    {

        if (errorName == null)
        {
            Logger.warn(TAG, "Error is null.");
            return 999;
        }
        if (!proxyEnabled)
        {
            Logger.warn(TAG, "Agent disabled.");
            return 0;
        }
        if (errorCodes == null)
        {
            Logger.warn(TAG, configFileName + " maybe parse failed. Please check previous log.");
            return 999;
        }
        if (errorCodes.containsKey(errorName))
        {
            return errorCodes.get(errorName);
        }
        Logger.warn(TAG, "Unknown error occurred");
        return 999;
    }

    /**
     * Text of the <proxy> element, or null if that element never appeared.
     */
    public String getProxy()
    {
        return this.proxy;
    }

    /**
     * Text of the <imageproxy> element, or null if that element never appeared.
     */
    public String getImageProxy()
    {
        return this.imageProxy;
    }

    public String getTokenRequestId()
    {
        return tokenRequestId;
    }

    public String getAccountsRequestId()
    {
        return accountsRequestId;
    }

    public String getVersionInfoRequestId()
    {
        return versionInfoRequestId;
    }

    public String getImageRequestId()
    {
        return imageRequestId;
    }

    /**
     * 120000 unless a numeric refreshinverval element was parsed.
     */
    public int getRefreshInterval()
    {
        return refreshInterval;
    }
}
