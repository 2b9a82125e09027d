package com.talletia.servicesdk.auth;

import java.util.Map;

/**
 * A granted play authorisation (row 0 of a 4000 reply with result code 0).
 */
public class AuthResult {
    private final Map<String, Object> data;

    public AuthResult(Map<String, Object> data) {
        this.data = data;
    }
}
