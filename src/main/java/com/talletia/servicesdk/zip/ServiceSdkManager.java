/*
 * Builds transaction IDs from the configured TransactionSp prefix, a stamp from ParseUtils and the
 * caller's sequence number. All callers share one lazily created instance.
 */
package com.talletia.servicesdk.zip;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.Locale;

/**
 * Makes the transaction IDs of the BMS requests: the TransactionSp setting, a yyyyMMddHHmmss
 * stamp and the caller's sequence number as eight digits.
 */
public class ServiceSdkManager
{
    private static ServiceSdkManager instance;

    /**
     * Synchronized so that two threads calling it for the first time cannot each create an
     * instance.
     */
    public static synchronized ServiceSdkManager getInstance()
    {
        if (instance == null)
        {
            instance = new ServiceSdkManager();
        }
        return instance;
    }

    public String generateTransactionId(int sequence)
    {
        String sp = ConfigManager.getConfigValue("TransactionSp");
        // A null prefix becomes empty. The modulo keeps at most eight digits, so 42 gives
        // "00000042" and 123456789 gives "23456789". A negative sequence keeps its sign: -5 gives
        // "-0000005".
        return (sp == null ? "" : sp) + ParseUtils.generateStamp()
                + String.format(Locale.US, "%08d", sequence % 100000000);
    }

    public String createTransactionId(int sequence)
    {
        return generateTransactionId(sequence);
    }

    /**
     * Returns the transaction ID from generateTransactionId, not a URL.
     */
    public String getServiceUrl(int sequence)
    {
        return generateTransactionId(sequence);
    }

    public String getServerUrl(int sequence)
    {
        return generateTransactionId(sequence);
    }
}
