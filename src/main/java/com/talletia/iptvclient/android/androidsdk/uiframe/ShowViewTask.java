/*
 * Runnable holding a request and its response; when run, it calls the loader's showView with both
 * on whichever thread executes it. The fields are final and set once in the constructor.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

/**
 * 更新视图任务
 * 
 */
class ShowViewTask implements Runnable {

    final CommonDataLoader loader;
    
    final Request request;
    
    final Response response;
    
    /**
     * @param loader 数据加载类
     * @param request 请求消息
     * @param response 响应消息
     */
    ShowViewTask(CommonDataLoader loader, Request request, Response response)
    {
        this.loader = loader;
        this.request = request;
        this.response = response;
    }

	@Override
	public void run() {
        
		this.loader.showView(this.request,this.response);
		
	}

}
