/*
 * Receives load-result messages for a CommonListDataLoader and applies them on the handler's
 * thread. A message is acted on only if its obj is a PageRequest whose title names an open session
 * in SessionManager, and that session is finished before any UI work. A nonzero page size triggers
 * showNetworkError, then the page number chooses notifyUi, refreshItems or nothing.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;

class UpdateUiHandler
  extends Handler
{
  final CommonListDataLoader loader;
  
  UpdateUiHandler(CommonListDataLoader paramCommonListDataLoader)
  {
    this.loader = paramCommonListDataLoader;
  }
  
  public void handleMessage(Message paramMessage)
  {
    // Also rejects a null obj, since instanceof is false for null.
    if (!(paramMessage.obj instanceof PageRequest))
    {
      Logger.error("CommonListDataLoader", "msg.obj not instanceof UpdateUIParam:" + paramMessage.obj);
      return;
    }
    PageRequest updateParam = (PageRequest)paramMessage.obj;
    if (updateParam == null)
    {
      Logger.error("CommonListDataLoader", "param is null.");
      return;
    }
    Logger.debug("CommonListDataLoader", " session id=" + updateParam.getTitle());
    if (!SessionManager.getInstance().hasSession(updateParam.getTitle()))
    {
      Logger.error("CommonListDataLoader", "Invalid session id=" + updateParam.getTitle());
      return;
    }
    Logger.debug("CommonListDataLoader", "getSessionCode()=" + updateParam.getTitle());
    // The session is closed before the error and page checks, so it is consumed even when the
    // switch below does nothing.
    SessionManager.getInstance().finishSession(updateParam.getTitle());
    int i = updateParam.getPageNo();
    Logger.debug("CommonListDataLoader", "iMsgCode = " + i);
    int j = updateParam.getPageSize();
    Logger.debug("CommonListDataLoader", "iErrorCode = " + j);
    // The error branch does not return: page size 5 with page number 2 calls showNetworkError(5)
    // and then notifyUi.
    if (j != 0) {
      this.loader.showNetworkError(j);
    }
    // Page numbers 2, 3 and 7 go to notifyUi, 4 does nothing, and any other value, such as 1, goes
    // to refreshItems.
    switch (i)
    {
    default: 
      this.loader.refreshItems(updateParam);
      break;
    case 7: 
    case 2: 
    case 3: 
      this.loader.notifyUi(updateParam);
      break;
    case 4: 
      break;
    }
    super.handleMessage(paramMessage);
  }
}
