/*
 * Registers a user against a server address taken from the session info for message code 1210, and
 * reduces the JSON reply to its return code and message. The constructor stores the user's details
 * along with a token and a secret. getRequest sends the details as parameters and sends the token
 * and secret only in the combined value built by ParseUtils.buildAuthInfo. onParseResult reads the
 * raw reply under "RawData" and lets parseResponse build a one-entry list. It exposes that list as
 * items only when the return code is 0.
 */
package com.talletia.servicesdk.loader;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册查询类
 */
public abstract class RegisterUserByImpLoader extends CommonDataLoader {
    private static final String LOGTAG = "RegisterUserByIMP";
    /**
     * 客户名称
     */
    private String customerName = "";
    /**
     * 客户邮箱
     */
    private String email = "";
    /**
     * 客户手机号
     */
    private String mobileNo = "";
    /**
     * 客户id
     */
    private String ottUserId = "";
    /**
     * 客户证件号
     */
    private String cnic = "";
    // 获取注册用户鉴权认证地址
    private String serverUrl = "";
    /**
     * 城市id
     */
    private String cityCode = "";
    /**
     * 用户的Authentication Token
     */
    private String authToken = "";
    /**
     * 用户的Authentication Secret
     */
    private String authSecret = "";

    /**
     * Default Constructor
     *
     * @param pOttUserId 客户id
     * @param pUserName  客户名称
     * @param pMail      客户邮箱
     * @param pMobileNo  客户手机号
     * @param pBesAddress    客户证件号
     * @param pCityCode      客户城市编码
     * @param pToken
     * @param pSecret
     */
    public RegisterUserByImpLoader(String pOttUserId, String pUserName, String pMail,
            String pMobileNo, String pBesAddress, String pCityCode, String pToken, String pSecret) {
        // onParseResult reads the raw reply back under the "RawData" key registered here.
        super(RegisterUserByImpLoader.resultKeys());
        this.ottUserId = pOttUserId;
        this.cityCode = pCityCode;
        // The value passed as pBesAddress is stored as cnic and later sent under "CNIC".
        this.cnic = pBesAddress;
        this.customerName = pUserName;
        this.email = pMail;
        this.mobileNo = pMobileNo;

        this.authToken = pToken;
        this.authSecret = pSecret;
    }


    /**
     * 返回查询结果对应的key
     *
     * @return 结果key列表
     */
    public static List<String> resultKeys() {
        List<String> lists = new ArrayList<String>();
        lists.add("RawData");
        return lists;
    }

    /**
     * 分析处理返回内容
     *
     * @param strResponseJson 返回的json数据
     * @param ppListMaps      用以存储分析结果数据
     * @return 分析结果存储入map
     */
    private Map<String, Object> parseResponse(String strResponseJson,
            List<Map<String, Object>> ppListMaps) {
        // Returns null when the reply is empty or anything fails to parse. Otherwise it returns a
        // map with returncode as an int plus errormsg, and appends that same map to ppListMaps
        // whether or not the code is zero.
        Logger.debug(LOGTAG, "analysisSearchCommonJson start. strResponseJson = " + strResponseJson);
        Map<String, Object> listMaps = null;
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(LOGTAG, "strResponseJson is null");
            return listMaps;
        }

        Logger.debug(LOGTAG, "strResponseJson:" + strResponseJson);
        listMaps = new HashMap<String, Object>();
        try {
            JSONObject jOb;
            jOb = new JSONObject(strResponseJson);
            // returncode must be a JSON string holding an integer, so "0" becomes 0. A JSON number
            // fails the cast, and the method returns null.
            String strTmp = (String) jOb.get("returncode");
            int intReturnCode = Integer.parseInt(strTmp);
            listMaps.put("returncode", intReturnCode);
            Logger.debug(LOGTAG, "intReturnCode:" + intReturnCode);
            String strMsg = (String) jOb.get("errormsg");
            listMaps.put("errormsg", strMsg);
            Logger.debug(LOGTAG, "strMsg:" + strMsg);
            // Both branches add and return the same summary map. Only the error log differs.
            if (intReturnCode != 0) {
                Logger.error(LOGTAG, "the json String is error.strMsg:" + strMsg);
                ppListMaps.add(listMaps);
                return listMaps;
            } else {
                ppListMaps.add(listMaps);

                return listMaps;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(LOGTAG, "Failed to parse jason:" + strResponseJson);
            return null;
        }

    }

    /**
     * request信息
     */
    @Override
    public Request getRequest() {

        Logger.debug(LOGTAG, "RegisterUserByIMP start set request params");
        Request request = new Request();

        // Only ottUserId is required. The other fields are sent as given, including empty strings.
        if (StringUtils.isEmpty(this.ottUserId)) {
            Logger.error(LOGTAG, "ottUserId can not be all empty");
            return null;
        }

        request.setMsgCode(1210);

        SessionInfo sessionInfo = ConfigLoader.getInstance().getSessionInfo(
                String.valueOf(1210));
        Map<String, String> requestMap = request.getRequestParamsMap();
        // An empty address is only logged. The request is still sent, with an empty "ServerUrl".
        this.serverUrl = ParseUtils.getRegisterUrl(sessionInfo);
        if (StringUtils.isEmpty(this.serverUrl)) {
            Logger.error(LOGTAG, "mstrUrl is null");
        }

        if (requestMap != null) {
            requestMap.clear();
            requestMap.put("ServerUrl", this.serverUrl);
            Logger.debug(LOGTAG, "mstrUrl = " + this.serverUrl);
            requestMap.put("ottuserid", this.ottUserId);

            requestMap.put("citycode", this.cityCode);
            requestMap.put("CNIC", this.cnic);
            requestMap.put("customername", this.customerName);
            requestMap.put("email", this.email);
            requestMap.put("mobileno", this.mobileNo);

            // The token and secret are never sent themselves. Only the authinfo value built from
            // them and the user id goes out.
            String authInfo = ParseUtils.buildAuthInfo(this.ottUserId, this.authToken, this.authSecret);
            requestMap.put("authinfo", authInfo);

        }

        return request;
    }

    @Override
    public PagedResult onParseResult(Map<String, Object> mapResult) {
        PagedResult result = new PagedResult();

        // A missing result map gives the code generated from 1210 and 4. An empty raw reply
        // instead returns null.
        if (null == mapResult) {
            Logger.error(LOGTAG, "null == mapResult");
            result.setTotalCount(IdGenerator.generateId(1210, 4));
            result.setMessage("null == mapResult or null == result");

            return result;
        }

        Logger.debug(LOGTAG, "mapResult: " + mapResult);
        String strResponseJson = (String) mapResult.get("RawData");
        if (StringUtils.isEmpty(strResponseJson)) {
            Logger.error(LOGTAG, "null == strResponseJson");
            return null;
        }

        List<Map<String, Object>> listMaps = new ArrayList<Map<String, Object>>();

        // 分析json数据
        Map<String, Object> mapResultTag = parseResponse(strResponseJson, listMaps);
        if (null == mapResultTag) {
            result.setTotalCount(IdGenerator.generateId(1210, 4));
            result.setMessage("null == mapResult or null == result");

            return result;
        }
        int intReturnCode = (Integer) mapResultTag.get("returncode");
        String strMsg = (String) mapResultTag.get("errormsg");
        // For example, the reply {"returncode":"0","errormsg":"ok"} gives total count 0, message
        // "ok" and one item {returncode=0, errormsg=ok}. On a non-zero code the result carries no
        // items.
        result.setTotalCount(intReturnCode);
        result.setMessage(strMsg);

        // 整理设置返回数据
        if (0 == intReturnCode) {
            result.setItems(listMaps);

            return result;
        }

        return result;
    }

    @Override
    public void resetView() {
    }
}
