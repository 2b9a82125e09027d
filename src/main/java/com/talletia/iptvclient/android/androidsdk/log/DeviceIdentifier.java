/*
 * Provides device identifiers cached in a SharedPrefs store named DeviceInfo, so each is looked up
 * once and then read back. getAndroidId uses a stored value first, then the telephony device id,
 * then getMacAddress. getMacAddress uses a stored value, then asks NetworkChecker with the Wi-Fi
 * service. getUuid hashes the MAC string with MD5 through DigestUtil and Base64-encodes the
 * result. Each method returns null for a null Context.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;


public final class DeviceIdentifier
{
    public static String getAndroidId(final Context context)
    {

        String strAndroidid = null;

        if (null == context)
        {
            Logger.error("AndroidUniqueCode", "null == ctx");
            return strAndroidid;
        }
        
        SharedPrefs sharedPrefs = new SharedPrefs(context, "DeviceInfo");
        // The empty default makes a missing key and an empty stored value both lead to a fresh
        // lookup.
        strAndroidid = sharedPrefs.getString("AndroidId", "");
        
        if (!StringUtils.isEmpty(strAndroidid))
        {
            Logger.debug("AndroidUniqueCode", "get android id from file,androidid is" + strAndroidid);
        }
        else
        {
            Logger.debug("AndroidUniqueCode", "get android id from local");
            
            // getDeviceId can throw SecurityException when the phone-state permission is missing;
            // that case is handled the same as having no id.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try
            {
                strAndroidid = tm.getDeviceId();
            }
            catch (SecurityException e)
            {
                Logger.error("AndroidUniqueCode", "device id not accessible");
                strAndroidid = null;
            }
            
            if(!StringUtils.isEmpty(strAndroidid))
            {
                Logger.debug("AndroidUniqueCode", "get android id from local,strDeviceId is" + strAndroidid);
            }
            else
            {
                // getMacAddress never returns empty for a non-null context. This fallback gets
                // persisted below, except the all-zero MAC default.
                strAndroidid = getMacAddress(context);
                Logger.debug("AndroidUniqueCode", "get android id from mac,m_strAndroidid is" + strAndroidid);
            }

            // Because the placeholder is not stored, the next call repeats the telephony and MAC
            // lookups.
            if(!StringUtils.isEmpty(strAndroidid) && !"00:00:00:00:00:00".equals(strAndroidid))
            {

                Logger.debug("AndroidUniqueCode", "put android id to file,m_strAndroidid is" + strAndroidid);
                sharedPrefs.putString("AndroidId", strAndroidid);
            }
        }
        
        return strAndroidid;
    }

    /**
     * Returns the cached or newly found MAC and stores only a non-empty lookup result. When
     * nothing is found, it returns the all-zero placeholder without storing it.
     */
    public static String getMacAddress(final Context context)
    {

        String strMacAddress = null;
        
        if (null == context)
        {
            Logger.error("AndroidUniqueCode", "null == ctx");
            return strMacAddress;
        }
        SharedPrefs sharedPrefs = new SharedPrefs(context, "DeviceInfo");
        strMacAddress = sharedPrefs.getString("MacAddress", "");
    
        if (!StringUtils.isEmpty(strMacAddress))
        {
            Logger.debug("AndroidUniqueCode", "get mac from file,strMacAddress is" + strMacAddress);
        }
        else
        {

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            strMacAddress = NetworkChecker.getMacAddress(wifi);
            if (!StringUtils.isEmpty(strMacAddress))
            {
                Logger.debug("AndroidUniqueCode", "get mac from clientNetworkInfo or cmd,put to file,strMacAddress is" + strMacAddress);

                sharedPrefs.putString("MacAddress", strMacAddress);
            }
            else
            {
                // Fallback when no MAC address can be determined
                strMacAddress = "00:00:00:00:00:00";
            }
        }
        return strMacAddress;
    }

    public static String getUuid(final Context context)
    {

        String strVcasUuid = null;
        String strMac = null;

        if (null == context)
        {
            Logger.error("AndroidUniqueCode", "null == ctx");
            return strVcasUuid;
        }
        
        // When no MAC is known, the all-zero placeholder is hashed, which gives the same uuid on
        // every such device.
        strMac = getMacAddress(context);

        if (null != strMac)
        {

            String strVcasUuidMD5 = DigestUtil.digest(strMac, "MD5");
            // Encodes the bytes of the digest string in the platform default charset, not raw hash
            // bytes; NO_WRAP keeps the output on one line.
            strVcasUuid = Base64.encodeToString(strVcasUuidMD5.getBytes(), Base64.NO_WRAP);
            Logger.info("AndroidUniqueCode", "VCAS_UUID is " + strVcasUuid);
        }

        return strVcasUuid;
    }

}
