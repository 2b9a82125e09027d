/*
 * Processes responses to the service's requests on the thread whose Looper was current when the
 * handler was constructed. Each message must carry a RequestKey with a request as source, a
 * response as target and a session id as tag; a missing piece or an unknown session ends handling
 * with only a log line. The request's message code picks the action. Codes 1000 and 1300 broadcast
 * an intent through the service when the result code is nonzero, code 1200 stops the service, and
 * other codes are only logged. Once the switch has run, the session is finished in SessionManager.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

/** 
 * 处理心跳消息的Handler类
 * 		处理心跳，注销响应消息，其他响应消息不处理
 */
class HeartbeatHandler extends Handler
{
    /**
     * 心跳处理服务对象
     */
    final MsgService service;

    HeartbeatHandler(MsgService service)
    {
        // The no-argument Handler constructor binds to the current thread's Looper and throws if
        // that thread has none.
        super();
        this.service = service;
    }

    /**
     * 处理消息
     */
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        
        Logger.info("AndroidSDK", "heartbeat service receive msg,msg.what="+msg.what +",msg.arg1="+msg.arg1 + ",msg.obj="+msg.obj);
            
        if (!(msg.obj instanceof RequestKey))
        {
            Logger.error("AndroidSDK", "msg.obj not instanceof MessageData:" + msg.obj);
            return;
        }
        
        
        RequestKey msgData = (RequestKey)msg.obj;
        
        if(msgData == null)
        {
        	Logger.error("AndroidSDK", "msgData is null!");
            return;
        }
        
        Request req = msgData.getSource();
        if(req == null)
        {
        	Logger.error("AndroidSDK", "req is null!");
            return;
        }
        
        Response rsp = msgData.getTarget();

        if(rsp == null)
        {
        	Logger.error("AndroidSDK", "rsp is null!");
            return;
        }
        
        Logger.info("AndroidSDK", "req.getMsgCode()=" + req.getMsgCode());
        
        String strSessionID = msgData.getTag();
        Logger.info("AndroidSDK", "strSessionID=" + strSessionID);
        if(!SessionManager.getInstance().hasSession(strSessionID))
        {
        	Logger.error("AndroidSDK", "invalid sessionid " + strSessionID);
        	return;
        }
        
        switch(req.getMsgCode())
        {
            case 1000:
            case 1300:
            {
                // A zero result code needs no action; only a nonzero code sends the broadcast.
                if (rsp.getResultCode() == 0)
                {
                    //心跳成功不做处理
                    Logger.info("AndroidSDK", "Recive heartbeat msg,heartbeat success!");
                }
                else
                {
                    Logger.error("AndroidSDK", "Recive heartbeat msg,heartbeat error! errorcode:"+rsp.getResultCode()+";error msg:" + rsp.getErrorMsg());                
                    // The intent carries only an action, so any receiver registered for that
                    // action gets it.
                    Intent intent = new Intent();
                    intent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");

                    service.sendBroadcast(intent);  
                }
                
                break;
            }
            case 1200:
            {
                Logger.info("AndroidSDK", "Receive logout msg.");
                // The session is still finished below after stopAndExit returns.
                service.stopAndExit();
                break;
            }
            default:
            {
                Logger.error("AndroidSDK", "Unsupported msgcode:" + req.getMsgCode());
            }
        } 
        
        // Reached for every message code, including unsupported ones, so each validated session is
        // closed once.
        SessionManager.getInstance().finishSession(strSessionID);
        Logger.info("AndroidSDK", "finish strSessionID=" + strSessionID);
        
        return;
    }

}
