/*
 * Waits one second off the calling thread, then sends message 0 to the owner's handler, which
 * shows the popup.
 */
package com.talletia.iptvclient.android.baseclient.ui;

class DelayedShowThread extends Thread{
	final ConfigPopup owner;
	
    DelayedShowThread(ConfigPopup configPopup) 
    {
    	owner = configPopup;
    }

	@Override
	public void run() 
	{
		try
		{
			sleep(1000);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		owner.messageHandler.sendEmptyMessage(0);		
	}
}
