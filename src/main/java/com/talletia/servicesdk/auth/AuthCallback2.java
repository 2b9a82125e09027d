/*
 * Callback interface that receives two strings and subscription details as an authorization
 * result.
 */
package com.talletia.servicesdk.auth;

import com.talletia.servicesdk.auth.info.SubscriptionInfo;

public interface AuthCallback2
{
    void onAuthResult(final String p0, final String p1, final SubscriptionInfo p2);
}
