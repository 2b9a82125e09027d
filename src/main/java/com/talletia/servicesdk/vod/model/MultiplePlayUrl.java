package com.talletia.servicesdk.vod.model;

import java.util.Map;

/**
 * One play URL of a VOD item (a vodInfo entry of the 1552 reply).
 */
public class MultiplePlayUrl {
    private final Map<String, Object> data;

    public MultiplePlayUrl(Map<String, Object> data) {
        this.data = data;
    }

    private String get(String key) {
        Object value = data == null ? null : data.get(key);
        return value == null ? null : value.toString();
    }

    /** Play authorisation result of this URL ("0" allowed). */
    public String getAuthId() {
        return get("auth_returncode");
    }

    public String getPlayUrl() {
        return get("playurl");
    }

    public String getDefinition() {
        return get("definition");
    }

    public String getEndTime() {
        return get("ExpiredTime");
    }
}
