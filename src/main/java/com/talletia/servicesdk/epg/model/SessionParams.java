/*
 * Carries session settings for a service call: media service type, token, user id, service code,
 * phone, region, channel and device id. There are only setters, so each field stays null until its
 * setter runs.
 */
package com.talletia.servicesdk.epg.model;

import com.talletia.servicesdk.types.MediaServiceType;

public class SessionParams {
    private MediaServiceType session;
    private String token;
    private String userId;
    private String serviceCode;
    private String phone;
    private String region;
    private String channel;
    private String deviceId;
    public void setSession(MediaServiceType session) {
        this.session = session;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
