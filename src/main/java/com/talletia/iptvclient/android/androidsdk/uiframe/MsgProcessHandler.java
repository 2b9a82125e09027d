/*
 * Routes request results to a MsgProcessActivity on the thread whose Looper was current at
 * construction. A message needs a RequestKey object, whose tag is the session id. For what values
 * 504 and 505, it calls onStringMessage or onErrorMessage with that id and touches no session
 * state. Any other message is dropped only when a non-empty session id is unknown. Otherwise it
 * goes to onMessage, then onErrorMessage, then finishSession, in that order.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;

/**
 * 支持消息处理的Activity的请求消息处理的Handler类
 */
class MsgProcessHandler extends Handler
{
    /**
     * 处理消息的Activity
     */
    final MsgProcessActivity activity;
    

	MsgProcessHandler(MsgProcessActivity activity)
	{
		super();
		this.activity = activity;
	}
	
    
    /**
     * 消息分发函数
     */
    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof RequestKey)) {
            Logger.error("AndroidSDK", "msg.obj not instanceof MessageData:" + msg.obj);
            return;
        }
        
        RequestKey msgData = (RequestKey)msg.obj;
        
        if(msgData == null)
        {
        	Logger.error("AndroidSDK", "msgData is null!");
            return;
        }        
        
        String strSessionID = msgData.getTag();
        
        Logger.info("AndroidSDK", "msgcode="+msg.what+",strSessionID="+strSessionID);
        
        if(504 == msg.what)
        {
        	Logger.info("AndroidSDK", "Start refresh session:" + strSessionID);
            activity.onStringMessage(strSessionID);
            return;
        }
        else if(505 == msg.what)
        {
        	Logger.info("AndroidSDK", "Stop refresh session:" + strSessionID); 
            activity.onErrorMessage(strSessionID);
            return;
        }
        else
        {
            //判断SessionID是否存在
            if(!StringUtils.isEmpty(strSessionID) && !SessionManager.getInstance().hasSession(strSessionID))
            {
                // An empty session id skips this check, so messages without a session are still
                // dispatched.
                Logger.error("AndroidSDK", "Invalid session id="+strSessionID);
                return;
            }
            else
            {               
                // Source and target are read here only for logging; either may be null and the
                // message is still dispatched.
                if(null != msgData.getSource())
                {
                    Logger.info("AndroidSDK", "MsgCode="+msgData.getSource().getMsgCode());            
                }
                
                if(null != msgData.getTarget())
                {
                    Logger.info("AndroidSDK", "ResultCode="+msgData.getTarget().getResultCode()+";ErrorMsg="+msgData.getTarget().getErrorMsg());           
                    
                }
            }
            
            //分发消息
            activity.onMessage(msgData);       
	
            Logger.info("AndroidSDK", "Stop refresh session:" + strSessionID);
            
            // Ends the refresh for this session after onMessage returns, the same call the 505
            // branch makes.
            activity.onErrorMessage(strSessionID);
            
            SessionManager.getInstance().finishSession(strSessionID);
        }   
    }

}
