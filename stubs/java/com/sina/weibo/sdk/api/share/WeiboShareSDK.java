package com.sina.weibo.sdk.api.share;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weibo SDK (an outside service that can't be had): the API it creates records
 * each request the app sends once registered, so a run or a test can read what was shared
 * (sentRequests()).
 */
public final class WeiboShareSDK {

    private static final List<Object> sent = new ArrayList<Object>();

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            public boolean registerApp() {
                registered = true;
                return true;
            }

            public boolean sendRequest(Object request) {
                if (!registered || request == null) {
                    return false;
                }
                synchronized (sent) {
                    sent.add(request);
                }
                return true;
            }
        };
    }

    public static List<Object> sentRequests() {
        synchronized (sent) {
            return new ArrayList<Object>(sent);
        }
    }
}
