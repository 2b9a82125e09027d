/*
 * Holds the connection and identity values of one user for building requests. The constructor
 * copies the user id and token from local storage once, together with the server host and port it
 * is given. Later changes in local storage do not reach a session that already exists. Only the
 * account name and the cp code can be changed afterwards. The remaining fields keep their initial
 * empty strings.
 */
package com.talletia.servicesdk.auth.info;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

public class UserSession {
    private String accountName = ""; // 账号ID
    private String teamId = ""; // 用户所属团队编码ID
    private String regionCode = ""; // 区域Code
    private String cpCode = ""; // Cp code
    private String userId = ""; // 用户ID
    private String userToken = ""; // 用户身份令牌
    // 用户所使用到的设备类型
    private String deviceType = "";
    private String terminalId = ""; // 设备硬件ID
    private String serverPort = ""; // 服务IP端口
    private String serverHost = ""; // 服务IP地址

    /**
     * The stored user info is read at construction, so the id and token reflect what
     * AccessLocalInfo returns at that moment.
     */
    public UserSession(String serverHost, String serverPort) {
        // 获取本地储存的用户信息
        this.userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        this.userToken = AccessLocalInfo.getUserInfoValueDirectly("UserToken");

        this.serverHost = serverHost;
        this.serverPort = serverPort;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getCpCode() {
        return cpCode;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The log line records only whether the token is null or empty. It writes "***" in place of a
     * real value, so the token text itself is not logged.
     */
    public String getUserToken() {
        Logger.debug("UserProductListForBMSReq", "UserProductList usertoken is 2 : "
                + (userToken == null || userToken.isEmpty() ? "empty" : "***"));
        return userToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getServerHost() {
        return serverHost;
    }

    /** transactionID of the BMS request: the account name that ProductListQuery builds. */
    public String getTransactionId() {
        return accountName;
    }

    /** SPID: the service provider the session was made with. */
    public String getSpid() {
        return serverHost;
    }

    /** productType: empty, all products. */
    public String getProductType() {
        return "";
    }

    /** INFO: the signed parameters kept as the session's cp code. */
    public String getInfo() {
        return cpCode;
    }
}
