/*
 * Worker thread that takes Runnables from the front of the owner's pendingTasks, under that list's
 * lock, and runs them in order until the owner's busy flag is set.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

class SlideVideoViewThread extends Thread 
	{
	final SlideVideoView owner;
	SlideVideoViewThread(SlideVideoView owner){
		this.owner=owner;
	}
	
	public void run(){
		// 循环取出待执行的任务，队列为空时休眠100ms
		while(!owner.busy){
			Runnable task = null;
			synchronized (owner.pendingTasks) {
				if(owner.pendingTasks.isEmpty() == false){
					task = owner.pendingTasks.remove(0);
				}
			}
			if(task != null){
				// Runs outside the lock, so other threads can queue tasks while it executes.
				task.run();
			}else{
				try {
					sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
		}
		super.run();
	}
	

}
