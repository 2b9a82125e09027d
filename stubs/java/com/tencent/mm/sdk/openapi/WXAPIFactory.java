package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK (an outside service that can't be had): the API it creates records
 * each request the app sends, with the app id it was registered under, so a run or a test can read
 * what was shared (sentRequests()). A request is accepted once the app is registered.
 */
public final class WXAPIFactory {

    private static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            public boolean sendReq(SendMessageToWX.Req req) {
                if (registered == null || req == null || req.message == null) {
                    return false;
                }
                synchronized (sent) {
                    sent.add(req);
                }
                return true;
            }
        };
    }

    public static List<SendMessageToWX.Req> sentRequests() {
        synchronized (sent) {
            return new ArrayList<SendMessageToWX.Req>(sent);
        }
    }
}
