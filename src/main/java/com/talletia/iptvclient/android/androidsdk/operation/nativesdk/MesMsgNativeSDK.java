/*
 * Declares native static functions that start and stop a message client and query messages by type
 * and id or after a timestamp. The onNotify instance method forwards each notification id and text
 * to the MesManager singleton.
 */
package com.talletia.iptvclient.android.androidsdk.operation.nativesdk;

import com.talletia.iptvclient.android.androidsdk.MesManager;

public class MesMsgNativeSDK
{
    // native interface
    public native static int InitMESClient(String mesServerIP, int port, String userId,
            String userPassword, String serverPwd, String publicNetURL, String reserve);
    
    public native static int UninitMESClient();
    
    public native static int QueryMsgInfo(String msgType, String msgID);
    
    public native static int QueryMsgInfoAfterTimestamp(String timestamp);
    
    // notify interface
    public void onNotify(int notifyID, String notifyInfo)
    {
        MesManager.getInstance().onNotify(notifyID, notifyInfo);
    }
    
}
