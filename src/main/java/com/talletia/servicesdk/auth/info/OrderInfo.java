/*
 * Turns one order record, received as a map of loosely typed values, into string fields that an
 * SDK caller can read. The constructor copies thirteen known keys through StringUtils.valueOf and
 * the matching setters. With a null map that step is skipped, and every field keeps its initial
 * empty string. Map keys are matched exactly and in mixed case, such as "orderTransactionID" and
 * "subscriptionID". A key spelled differently by the server is not found, and map.get yields null
 * for it.
 */
package com.talletia.servicesdk.auth.info;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.Map;

public class OrderInfo {

    // order information
    private String orderTransactionId = ""; // 订单事务ID
    private String subscriptionId = ""; // 订单ID
    private String orderFlag = ""; // 订单状态
    private String productId = ""; // 产品ID
    private String productName = ""; // 产品名称
    private String itemId = "";
    private String itemName = ""; // 产品项名称
    private String productFlag = ""; // 产品项状态
    private String productType = "";
    private String purchaseType = ""; // 产品项计价方式
    private String subscribeTime = ""; // 订购时间
    private String expiredTime = ""; // 到期时间
    private String subscriptionExtend = "";

    /**
     * The null check is the only guard here. A non-null but empty map still runs populate, and
     * each field then gets whatever StringUtils.valueOf returns for null.
     */
    public OrderInfo(Map<String, Object> mapResult) {
        if (null != mapResult) {
            populate(mapResult);
        }
    }

    /**
     * Each line reads one key and stores the converted value through the public setter, so any
     * rule placed in a setter applies here as well. The key names are the wire names and differ
     * from the field names in case; for example "itemID" fills itemId and "productType" fills
     * productType.
     */
    private void populate(Map<String, Object> mapResult) {
        setOrderTransactionId(StringUtils.valueOf(mapResult.get("orderTransactionID")));
        setSubscriptionId(StringUtils.valueOf(mapResult.get("subscriptionID")));
        setOrderFlag(StringUtils.valueOf(mapResult.get("orderFlag")));
        setProductId(StringUtils.valueOf(mapResult.get("productID")));
        setProductName(StringUtils.valueOf(mapResult.get("productName")));
        setItemId(StringUtils.valueOf(mapResult.get("itemID")));
        setItemName(StringUtils.valueOf(mapResult.get("itemName")));
        setProductFlag(StringUtils.valueOf(mapResult.get("productFlag")));
        setProductType(StringUtils.valueOf(mapResult.get("productType")));
        setPurchaseType(StringUtils.valueOf(mapResult.get("purchaseType")));
        setSubscribeTime(StringUtils.valueOf(mapResult.get("subscribeTime")));
        setExpiredTime(StringUtils.valueOf(mapResult.get("expiredTime")));
        setSubscriptionExtend(StringUtils.valueOf(mapResult.get("subscriptionExtend")));
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setOrderTransactionId(String orderTransactionId) {
        this.orderTransactionId = orderTransactionId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The parameter is named differently from the field, but the value is stored in
     * subscriptionId.
     */
    public void setSubscriptionId(String subscribe) {
        this.subscriptionId = subscribe;
    }

    public String getProductName() {
        return productName;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getItemName() {
        return itemName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSubscriptionExtend() {
        return subscriptionExtend;
    }

    public void setProductFlag(String productFlag) {
        this.productFlag = productFlag;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setSubscriptionExtend(String subscriptionExtend) {
        this.subscriptionExtend = subscriptionExtend;
    }

}
