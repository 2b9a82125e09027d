package com.talletia.androidsdk.http.bean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

/**
 * An HttpRequest for HttpExecutor (https). A null SSL context or verifier means the platform's.
 */
public class HttpsRequest extends HttpRequest
{
    private SSLContext sslContext;

    private HostnameVerifier hostnameVerifier;

    public HttpsRequest(String method, String url)
    {
        super(method, url);
    }

    public SSLContext getSSLContext()
    {
        return sslContext;
    }

    public HostnameVerifier getHostnameVerifier()
    {
        return hostnameVerifier;
    }
}
