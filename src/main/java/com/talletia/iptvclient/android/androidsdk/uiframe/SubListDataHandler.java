/*
 * Updates the visible items of a SubListDataLoader when a page response arrives, running on the
 * thread whose Looper was current at construction. After confirming and finishing the response's
 * session, it walks the loader's list of weak references to view holders while holding that list's
 * lock. Holders whose reference was cleared, or whose requestCode differs from the loader's
 * viewKey, are removed. A remaining holder is updated with the response when its item code matches
 * the request code, or without a response when its item is uncached but on the requested page. It
 * is redrawn from pageDataMap when its code is listed in the request's names.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 分栏Media数据处理
 * 
 */
class SubListDataHandler extends Handler {

    final SubListDataLoader adapter;
    
    SubListDataHandler(SubListDataLoader adapter)
    {
        super();
        this.adapter = adapter;
    }
    
    
	@Override
	public void handleMessage(Message msg) {
		
        if (!(msg.obj instanceof PageRequest)) {
            Logger.error("SubListDataLoader", "msg.obj not instanceof UpdateUIParam:" + msg.obj);
            return;
        }
        PageRequest param = (PageRequest)msg.obj;
        if (param == null) {
            Logger.error("SubListDataLoader", "param is null.");
            return;
        }

        Logger.info("SubListDataLoader"," session id="+param.getTitle());
        if(!SessionManager.getInstance().hasSession(param.getTitle())) {
            Logger.error("SubListDataLoader", "Invalid session id="+param.getTitle());
            return;
        }
    
        Logger.info("SubListDataLoader", "Finish session with code="+param.getTitle());
        // The session is finished before any view is touched, so a repeated delivery with the same
        // id stops at the hasSession check.
        SessionManager.getInstance().finishSession(param.getTitle());
        
        Logger.info("SubListDataLoader", "iErrorCode = " + param.getPageSize());
    
        RequestKey msgData = param.getMessageData();
        // Item codes below are compared with this request code, built from the response's source
        // request.
        String strRequestCode = this.adapter.buildDataCode(msgData.getSource(), null);
    
        Logger.info("SubListDataLoader", "strRequestCode" + strRequestCode);        
    	
        List listItemCodes = param.getNames();
            
        //获取需要更新ui的位置
    
        Logger.info("SubListDataLoader", "mlistViewHolders.size()=" + this.adapter.viewHolders.size());        
        // The lock is on the viewHolders list itself; code elsewhere that changes the list must
        // hold the same lock for this walk to see a stable list.
        synchronized (this.adapter.viewHolders) 
        {    
            // Walking from the end keeps remove(i) from shifting entries not yet visited: with 3
            // holders, removing index 2 and then 1 still leaves index 0 valid.
            for (int i = this.adapter.viewHolders.size() - 1; i >= 0; i--) 
            {
                WeakReference reference = (WeakReference) this.adapter.viewHolders.get(i);
                ViewHolder viewHolder = (ViewHolder) reference.get();
                if (viewHolder != null && this.adapter.viewKey.equals(viewHolder.requestCode)) 
                {
                    Logger.info("SubListDataLoader", "viewHolder.m_iPosition=" + viewHolder.position);
                    //获取该条目的请求码
                    String strItemCode = this.adapter.getItemCode(viewHolder.position);
                    Logger.info("SubListDataLoader", "strItemCode=" + strItemCode);
                    
                    //request code相同，说明是最新请求的数据。更新数据，显示视图
                    if (!StringUtils.isEmpty(strRequestCode) && strRequestCode.equals(strItemCode)) 
                    {
                        this.adapter.updateView(viewHolder, msgData.getSource(), msgData.getTarget());
                        Logger.info("SubListDataLoader","onListItemDataLoaded end");
                    }

                    //request code不同且该条目的数据不在缓存中，但属于同一页时，不带响应数据更新
                    else if (!this.adapter.pageDataMap.containsKey(strItemCode) && msgData.getSource().getPageNum() == this.adapter.itemToPage(viewHolder.position)) 
                    {
                        // Passing null as the response updates a same-page item whose own data is
                        // not yet in pageDataMap, e.g. an item on page 2 when page 2 was
                        // requested.
                        this.adapter.updateView(viewHolder, msgData.getSource(), null);
                    }
    
                    if (listItemCodes != null && !listItemCodes.isEmpty()) 
                    {
                        Logger.info("SubListDataLoader", "listItemCodes.size() = " + listItemCodes.size());
                        if (listItemCodes.contains(strItemCode)) 
                        {
                            Logger.info("SubListDataLoader", "strItemCode = " + strItemCode + "need showview.");
                            
                            List listElement = (List)this.adapter.pageDataMap.get(strItemCode);

                            //显示内容到视图列表                        
                            this.adapter.showView(viewHolder, listElement);
                        } 
                        else 
                        {
                            Logger.info("SubListDataLoader", "strItemCode = " + strItemCode + "no need showview.");
                        }
        
                    } 
                    else 
                    {
                        Logger.info("SubListDataLoader", "listItemCodes is empty ");
                    }                
                    
                } 
                else 
                {
                    Logger.debug("SubListDataLoader", "free unreferenced viewholder,i=" + i);
                    // Removing here also drops live holders that are now bound to a different
                    // viewKey, so they stop receiving updates from this handler.
                    this.adapter.viewHolders.remove(i);
                }
            }
        } // end of synchronized
        
        super.handleMessage(msg);
        
	}    

}
