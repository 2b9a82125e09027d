/*
 * Sets up and tears down the SDK through static calls: flags read by initSDK, a reference display
 * size forwarded to ConfigManager, and a version string. initSDK builds a Handler on the calling
 * thread and starts the message processing thread. It may block until that thread is ready, then
 * initializes resources, logging, configuration, the thread and cache managers and the image
 * loader. It also starts the crash upload service and resets the worker pool. destroySDK shuts the
 * worker pool and then waits for pooled tasks. Flags that initSDK reads take effect only if they
 * are set before it runs.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.talletia.androidsdk.CacheManager;
import com.talletia.androidsdk.ThreadManager;
import com.talletia.androidsdk.cache.ImageCacheManager;
import com.talletia.iptvclient.android.androidsdk.MsgTransMgr;
import com.talletia.iptvclient.android.androidsdk.SDKMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.ThreadPoolManager;
import com.talletia.iptvclient.android.androidsdk.operation.message.ProcessMessageThread;

/**
 * AndroidSDK管理类
 * 
 *
 */
public class AndroidSdkManager extends SDKMgr {

	// 是否开启消息转发引擎模式
	private static boolean msgTransEnabled = false;

	// androidsdk是否准备好
	private static boolean sdkReady = false;

	// 是否启用消息处理线程等待机制,默认为启用
	private static boolean processWaitEnabled = true;

	// 详细模式标志
	private static boolean verbose = false;

	/**
	 * Holds the context passed to initSDK; it stays null until initSDK has run.
	 */
	public static Context appContext = null;
	
	/**
	 * 设置参考显示区域的大小。
	 * @param nWidth - 宽度
	 * @param nHeight - 高度
	 * 
	 */     
    public static void setReferenceDisplaySize(int nWidth, int nHeight)
    {
    	Logger.debug("AndroidSDKMgr", "Set reference display width to "+nWidth+"(px) and height to "+nHeight+ "(px).");
        
        // Only forwards to ConfigManager; the size is stored there, not in this class.
        ConfigManager.setMaxDisplaySize(nWidth, nHeight);
    }
	
	/**
	 * 是否启用消息处理线程等待机制
	 * 
	 * @param blWait 是否启用消息处理线程等待机制 true 启用；false 不启用
	 */
	public  static void setProcessWaitEnabled(boolean blWait) {
		// initSDK reads this flag to decide whether to block for the message thread, so it must be
		// set before initSDK to have any effect.
		processWaitEnabled = blWait;
	}	

	public static boolean getMsgTransEnabled() {
		return msgTransEnabled;
	}
	
	public static boolean getVerbose() {
		return verbose;
	}
	
	public static boolean getProcessWaitEnabled() {
		return processWaitEnabled;
	}	
	
	public static String getSdkVersion()
	{
		return "3.04.01";
	}
	
	/**
	 * 停止所有工作线程退出，并清理相关的数据结构
	 */
	public static void destroySDK() {
		Logger.debug("AndroidSDKMgr", "Destroy androidsdk.");
    	
    	//停止工作线程
    	WorkerThreadPool.getInstance().shutdown();
    	
    	Logger.debug("AndroidSDKMgr", "Worker thread stoped.");

    	Logger.debug("AndroidSDKMgr", "ProcessMsg thread stoped.");
        
        //等待所有线程退出
        ThreadPoolManager.getInstance().waitForTasks();
        
    	Logger.debug("AndroidSDKMgr", "Thread pool stoped.");
	}
	
    public static void initSDK(Context appCtx)
    {
    	Logger.debug("AndroidSDKMgr", "Init androidsdk.");
    
    	// 构建UI主线程中的handler
        mhandler = new Handler();
        
        appContext = appCtx;

        //启动消息处理线程 (once per process: the host may create the Application again)
        if (ProcessMessageThread.getInstance().getState() == Thread.State.NEW) {
            // Thread.start throws IllegalThreadStateException on a thread that was already
            // started, so the thread is started only while it is still NEW, which lets initSDK run
            // again in the same process.
            ProcessMessageThread.getInstance().start();
        }
        
        Logger.debug("AndroidSDKMgr", "ProcessMsg thread started.");
        
    	//等待队列初始化完成
        if (true == msgTransEnabled || true == processWaitEnabled) {
	    	// Because this is a do-while, at least one 10 ms sleep happens even when the thread is
	    	// already ready; the loop exits only once isReady returns true.
	    	do
	    	{
	    		try {
					Thread.sleep(10);
				} catch (InterruptedException e) {				
					e.printStackTrace();
				}
	    	}while(false == ProcessMessageThread.getInstance().isReady());	    	
        }
    	
        //初始化资源
    	AppResources.init(appCtx);    	
    	
    	//初始化日志模块
    	Logger.init(appCtx);           	
    	
        //初始化配置
        ConfigManager.initialize(appCtx);
        
        // Reads the network type from Logger, so this must come after Logger.init.
        ConfigManager.setNetworkType(Logger.getNetworkType());
        
        //初始化异步多线程管理类
        ThreadManager.getInstance().init(appCtx);

        ImageCacheManager.getInstance().init(appCtx);
        
        CacheManager.getInstance().init(appCtx);
        
        //设置缓存的大小
        CacheManager.getInstance().setDiskCacheSize(2 * 1024);
        
        //初始化图片加载模块
        ImageLoader.getInstance().init(appCtx,null);
        
        Intent intent = new Intent(appCtx,UploadCrashService.class);
        
        appCtx.startService(intent);        

        //启动工作线程
        WorkerThreadPool.getInstance().reset();
        
    	Logger.debug("AndroidSDKMgr", "Worker thread started.");

        //消息转发引擎
    	if (true == msgTransEnabled) {
    		MsgTransMgr.createInstance();
    	}        
        
        Logger.flush();
         
    }	
}
