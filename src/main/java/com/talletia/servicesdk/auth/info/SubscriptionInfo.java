/*
 * Builds a subscription result from a map of response values and stores each value as a string.
 * The map constructor reads thirteen lowercase keys, such as "authorizationid" and "usertoken". It
 * passes each value through StringUtils.valueOf before handing it to the matching setter. The
 * no-argument constructor leaves the fields for the caller to fill through those setters. Every
 * field except points, which starts as an empty string, begins as null.
 */
package com.talletia.servicesdk.auth.info;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.Map;

public class SubscriptionInfo {
    private String userToken;
    private String serviceCode;
    private String productCode;
    private String spId;
    private String transactionId;
    private String balance;
    private String fee;
    private String purchaseType;
    private String authorizationId;
    private String expiredTime;
    private String startTime;
    private String endTime;
    private String points = "";

    public SubscriptionInfo() {
    }

    /**
     * A null map is logged and the constructor returns early, leaving the object in the same state
     * as one made with the no-argument constructor. The keys are all lowercase, unlike the
     * mixed-case keys OrderInfo reads, so a map holding "userToken" would not be found here.
     */
    public SubscriptionInfo(Map<String, Object> mapResult) {
        if (null == mapResult) {
            Logger.error("SubscibeInfo", "mapResult is null");
            return;
        }

        setAuthorizationId(StringUtils.valueOf(mapResult.get("authorizationid")));
        setBalance(StringUtils.valueOf(mapResult.get("balance")));
        setEndTime(StringUtils.valueOf(mapResult.get("endtime")));
        setExpiredTime(StringUtils.valueOf(mapResult.get("expiredtime")));
        setFee(StringUtils.valueOf(mapResult.get("fee")));
        setProductCode(StringUtils.valueOf(mapResult.get("productcode")));
        setPurchaseType(StringUtils.valueOf(mapResult.get("purchasetype")));
        setServiceCode(StringUtils.valueOf(mapResult.get("servicecode")));
        setSpId(StringUtils.valueOf(mapResult.get("spid")));
        setStartTime(StringUtils.valueOf(mapResult.get("starttime")));
        setTransactionId(StringUtils.valueOf(mapResult.get("transactionid")));
        setUserToken(StringUtils.valueOf(mapResult.get("usertoken")));
        // Points is read last. When the key is missing, the empty-string default is replaced by
        // whatever StringUtils.valueOf returns for null.
        setPoints(StringUtils.valueOf(mapResult.get("points")));
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPoints(String points) {
        this.points = points;
    }

}
