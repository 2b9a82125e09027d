/*
 * Collects the settings of one subscription: session type, token, user, free and renewable flags,
 * order id, default flag, expiry time, and the SP, product, channel and service ids. All fields
 * start as null and are set one at a time.
 */
package com.talletia.servicesdk.epg.model;

import com.talletia.servicesdk.types.MediaServiceType;

public class SubscribeInfo {
    private MediaServiceType session;
    private String token;
    private String userId;
    /**
     * These are boxed Booleans, so each flag can be true, false or unset (null).
     */
    private Boolean free;
    private Boolean renewable;
    private String orderId;
    private Boolean defaultFlag;
    private String expireTime;
    private String spId;
    private String productId;
    private String channelId;
    private String serviceId;

    public void setSession(MediaServiceType session) {
        this.session = session;
    }

    public void setRenewable(Boolean renewable) {
        this.renewable = renewable;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Writes defaultFlag. The setter cannot use a field named default because default is a Java
     * keyword.
     */
    public void setDefault(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
