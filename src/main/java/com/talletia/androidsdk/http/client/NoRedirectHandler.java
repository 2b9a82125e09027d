package com.talletia.androidsdk.http.client;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Follows no redirect, so a 3xx response reaches the caller as it is.
 */
@SuppressWarnings("deprecation")
class NoRedirectHandler implements RedirectHandler
{
    @Override
    public boolean isRedirectRequested(HttpResponse response, HttpContext context)
    {
        return false;
    }

    @Override
    public URI getLocationURI(HttpResponse response, HttpContext context)
    {
        return null;
    }
}
