/*
 * Runs one worker thread that drains a first-in, first-out list of QueuedMessage objects and hands
 * each Message to its MessageHandler. Producers call enqueue from any thread, and the list is
 * guarded by locking on itself. The worker removes the head under that lock and then dispatches
 * outside it. When idle it polls every 10 ms; before its loop it may load native libraries, and it
 * stops once shutdown sets the volatile stopped flag.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSdkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息队列处理线程
 */

public class ProcessMessageThread extends Thread
{	
	/**
	 * Created lazily by getInstance under the class lock; getInstance never calls start(), so the
	 * loop runs only after some caller starts the thread.
	 */
	private static ProcessMessageThread	instance	= null;

	private List<QueuedMessage>			messageQueue	= null;
	private volatile boolean			stopped			= false;
	/**
	 * Set to -1 when a message arrives or the worker has just slept, and back to 0 after queuing
	 * or processing; nothing in this class reads it.
	 */
	private int									status					= 0;
	/**
	 * Becomes true only after run() has finished the optional native library loading, so callers
	 * can poll isReady to see when the worker is set up.
	 */
	private boolean ready = false;
	
	private ProcessMessageThread(String name)
	{
		super(name);
		
		this.messageQueue = new ArrayList<QueuedMessage>();		
	}
	public static ProcessMessageThread getInstance()
	{
		synchronized (ProcessMessageThread.class)
		{
			if (instance != null)
			{
				return instance;
			}
			
			instance = new ProcessMessageThread("ProcessMessageThread");
			
			return instance;
		}
	}
		
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public void enqueue(QueuedMessage msg)
	{
		this.setStatus(-1); // 运行消息入队了，标识一下
		
		// 消息队列或消息为空，返回
		if (messageQueue == null || msg == null)
		{
			return;
		}
		
		Logger.debug("ProcessMessageThread", "msgid=" + msg.message.what + ",iErrorCode=" + msg.message.arg1); 
				
		// 同步消息到队列，并发送消息
		synchronized (messageQueue)
		{
			messageQueue.add(msg);
			setStatus(0);
		}
	}
	
	/**
	 * Blocks the caller until the loop sees the flag, so a handler call already running finishes
	 * first; messages still queued are not dispatched.
	 */
	public void shutdown()
	{
		stopped = true;
		
		try
		{
			join();
			setStatus(0);
		}
		catch (InterruptedException e)
		{
			Logger.error("ProcessMessageThread", e.getMessage());
		}
	}

	public boolean isReady() {
	    return ready;
	}
	
	@Override
	public void run()
	{
	    // Each library is loaded separately and any Throwable, including UnsatisfiedLinkError, is
	    // logged and ignored, so one missing library neither skips the others nor stops the
	    // message loop.
	    if (AndroidSdkManager.getProcessWaitEnabled()) {
	        try
	        {
	        	System.loadLibrary("threadutil");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[threadutil] not exist!" + e.getMessage());
	        }
	        
	        try
	        {
	        	System.loadLibrary("ixml");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[ixml] not exist!" + e.getMessage());
	        }
	        
	        try
	        {
	        	System.loadLibrary("oseutil");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[oseutil] not exist!" + e.getMessage());
	        }
	        
	        try
	        {
	        	System.loadLibrary("upnp");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[upnp] not exist!" + e.getMessage());
	        }
	        
	        try
	        {
	        	System.loadLibrary("log");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[log] not exist!" + e.getMessage());
	        }

	        try
	        {
	        	System.loadLibrary("qcsdlna");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[qcsdlna] not exist!" + e.getMessage());
	        }

	        try
	        {
	        	System.loadLibrary("ztedlnajni");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[ztedlnajni] not exist!" + e.getMessage());
	        }       

	        try
	        {
	        	System.loadLibrary("ztemesjni");
	        }
	        catch (Throwable e)
	        {
	        	// 加载so异常，忽略
	        	Logger.error("ProcessMessageThread", "lib[ztemesjni] not exist!" + e.getMessage());
	        }

	        ready = true;
	    } else {
	        ready = true;
	    }
	    
		while (!stopped)
		{
			// 消息队列不为空，循环处理消息，否则休眠
			if (messageQueue != null && messageQueue.size() > 0)
			{
				QueuedMessage msg = null;
				// 获取队列头的消息，并从队列中删除
				synchronized (messageQueue)
				{
					// Taking index 0 gives first-in, first-out order: messages enqueued as A then
					// B are dispatched A then B.
					msg = messageQueue.remove(0);
				}
				
				// 消息及消息处理对象存在时才处理
				if (msg != null && msg.handler != null)
				{
					Logger.debug("ProcessMessageThread", "msgid=" + msg.message.what + ",iErrorCode=" + msg.message.arg1); 
					
					// 通知消息处理对象
					MessageHandler handler = msg.handler.get();
					if (handler != null)
					{
						handler.processMsg(msg.message);
					}
				}
				
				setStatus(0);// 解除休眠
			}
			else
			{
				try
				{
					// Idle polling interval: a message queued while the worker sleeps waits up to
					// about 10 ms before dispatch.
					sleep(10);
					
					setStatus(-1); // 真正休眠了，标识一下
				}
				catch (InterruptedException e)
				{
					Logger.error("ProcessMessageThread", e.getMessage());
				}
			}
		}
	}
}
