/*
 * Handles data responses for a CommonDataLoader on the looper passed in, reading a PageRequest
 * whose fields carry other values: the page number holds the message code, the title holds the
 * session id and the page size holds the error code. A response is handled only if its session is
 * still registered. The session is then finished, a nonzero error code is shown through the
 * loader, and the loader updates its UI from the request.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;

/**
 * 普通请求后数据处理
 * 
 */
class CommonDataHandler extends Handler  {

	final CommonDataLoader loader;

	CommonDataHandler(CommonDataLoader loader, Looper mainLooper) {
		// Binding to the given looper makes handleMessage run on that looper's thread.
		super(mainLooper);
    
        this.loader = loader;
	}
    
	@Override
	public void handleMessage(Message msg) {
        
        Logger.info("CommonDataLoader", "CommonDataLoader="+loader+",mhandlerShowDataInUIHandler="+loader.mhandlerShowDataInUIHandler);        

        if (!(msg.obj instanceof PageRequest))
        {
            Logger.error("CommonDataLoader", "msg.obj not instanceof UpdateUIParam:" + msg.obj);
        }
        else
        {        
            PageRequest param = (PageRequest)msg.obj;

            if(param == null)
            {
                Logger.error("CommonDataLoader", "param is null!");
            }
            else
            {
            	 int iMsgCode = param.getPageNo();
            	 
                 Logger.info("CommonDataLoader", "iMsgCode = "+iMsgCode);
                 Logger.info("CommonDataLoader", "sessionid="+param.getTitle());
                 
                 if(!SessionManager.getInstance().hasSession(param.getTitle()))
                 {
                    Logger.error("CommonDataLoader", "Invalid session id="+param.getTitle());
                 }
                 else
                 {
                    // Finishing the session before use means a second message with the same
                    // session id fails the hasSession check above and is dropped.
                    SessionManager.getInstance().finishSession(param.getTitle());
                    
                    int iErrorCode = param.getPageSize();
                    Logger.info("CommonDataLoader", "iErrorCode = "+iErrorCode);
                                     
                    // A code of 0 only updates the UI; any other value shows the error first and
                    // then still updates the UI below.
                    if(iErrorCode != 0)
                    {
                        this.loader.checkAndShowNetWorkErrorMsg(iErrorCode);
                    }
                    
                    Logger.info("CommonDataLoader", "iMsgCode = "+iMsgCode);                        
                    
                    this.loader.dealUIUpdateWhenDataResponse(param);

                    super.handleMessage(msg);
                 }
                           
             }
        }
		
	}

}
