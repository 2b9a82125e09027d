/*
 * Runnable that, when run, passes the PageRequest captured at construction to the list loader's
 * notifyUi on whichever thread executes it.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * 刷新数据任务
 * 
 */
class DataRefreshTask implements Runnable {

    /**
     * 通用列表数据加载类的对象
     */
    final CommonListDataLoader loader;
        
    /**
     * 参数数据
     */
    final PageRequest param;
    
    DataRefreshTask(CommonListDataLoader loader, PageRequest param)
    {
        this.loader = loader;
        this.param = param;
    }

	@Override
	public void run() {
		
		//刷新数据
		this.loader.notifyUi(this.param);
	}

}
