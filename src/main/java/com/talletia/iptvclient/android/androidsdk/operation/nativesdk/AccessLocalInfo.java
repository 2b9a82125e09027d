/*
 * Reads and writes login-related settings by category, choosing the category from an integer type
 * code. Each call is forwarded to the SDKLoginMgr singleton's getter or setter for that category.
 * GetInfoByField and SetInfoByField do the switching, and the other methods are one-line
 * delegates; the static ones let callers skip creating an instance. No state is kept here.
 */
package com.talletia.iptvclient.android.androidsdk.operation.nativesdk;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

public class AccessLocalInfo
{
    /**
     * Type codes accepted as the field argument of GetInfoByField and SetInfoByField.
     */
    public static final int TYPE_ACCESS_LOADDOMAIN = 0;
    
    public static final int TYPE_ACCESS_USERINFO = 1;
    
    public static final int TYPE_ACCESS_PORTAL_PROPERTY = 2;
    
    public static final int TYPE_ACCESS_LOGINCHECK = 3;
    
    public final static String LOG_TAG = AccessLocalInfo.class.getSimpleName();
    
    public String GetInfoByField(int field, String index)
    {
        String result = null;
        // An unknown type code is logged as a warning and the method returns null.
        switch (field)
        {
            case TYPE_ACCESS_LOADDOMAIN:
                result = getDomainInfoValue(index);
                break;
            case TYPE_ACCESS_USERINFO:
                result = getUserInfoValue(index);
                break;
            case TYPE_ACCESS_PORTAL_PROPERTY:
                result = getPortalPropertyValue(index);
                break;
            case TYPE_ACCESS_LOGINCHECK:
                result = getCheckInfoValue(index);
                break;
            default:
                Logger.warn(LOG_TAG, "Type[" + field + "] not support");
                break;
        }
        return result;
    }
    
    public int SetInfoByField(int field, String index, String value)
    {
        // Only user info and portal properties can be set. Any other type code, including the
        // domain and login-check codes, is logged and returns the initial 1 without calling
        // SDKLoginMgr.
        int result = 1;
        switch (field)
        {
            case TYPE_ACCESS_USERINFO:
                result = setUserInfoValue(index, value);
                break;
            case TYPE_ACCESS_PORTAL_PROPERTY:
                result = setPortalPropertyValue(index, value);
                break;
            default:
                Logger.warn(LOG_TAG, "Type[" + field + "] not support");
                break;
        }
        return result;
    }
    
    public String getCheckInfoValue(String index)
    {
        return SDKLoginMgr.getInstance().getCheckInfo(index);
    }
    
    /**
     * Performs the same lookup as getCheckInfoValue, but unlike the other Directly getters it is
     * not static.
     */
    public String getCheckInfoValueDirectly(String index)
    {
        return SDKLoginMgr.getInstance().getCheckInfo(index);
    }
    
    public String getDomainInfoValue(String index)
    {
        return SDKLoginMgr.getInstance().getDomainInfo(index);
    }
    
    public static String getDomainInfoValueDirectly(String index)
    {
        return SDKLoginMgr.getInstance().getDomainInfo(index);
    }
    
    public String getPortalPropertyValue(String index)
    {
        return SDKLoginMgr.getInstance().getPropertiesInfo(index);
    }
    
    public static String getPortalPropertyValueDirectly(String index)
    {
        return SDKLoginMgr.getInstance().getPropertiesInfo(index);
    }
    
    public static int setPortalPropertyValue(String index, String value)
    {
        return SDKLoginMgr.getInstance().setPropertiesInfo(index, value);
    }
    
    public String getUserInfoValue(String index)
    {
        return SDKLoginMgr.getInstance().getUserInfo(index);
    }
    
    public static String getUserInfoValueDirectly(String index)
    {
        return SDKLoginMgr.getInstance().getUserInfo(index);
    }
    
    public static int setUserInfoValue(String index, String value)
    {
        return SDKLoginMgr.getInstance().setUserInfo(index, value);
    }
    
}
