/*
 * Static switch settings. isEnabled is true only when the enabled flag equals "1", and an empty
 * flag counts as disabled. getDefaultValue returns "1". No code here reassigns the flags, so
 * isEnabled returns false.
 */
package com.talletia.servicesdk.util;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

/** 
 * 本类用于查询默认设置项取值 
 *
 */
public class SwitchConfig
{
    private static String ENCRYPT_ENABLED_FLAG = "0";
    
    private static String SWITCH_ENABLED_FLAG = "0";
    
    private static String SWITCH_DEFAULT_VALUE = "1";
    
    public static boolean isEnabled()
    {
        boolean result = false;
        if(!StringUtils.isEmpty(SWITCH_ENABLED_FLAG))
        {
            result = SWITCH_ENABLED_FLAG.equals("1");
        }
        
        return result;
        
    }
    
    public static String getDefaultValue()
    {
        return SWITCH_DEFAULT_VALUE;
        
    }
    
}
