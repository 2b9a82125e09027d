/*
 * Runs DRM initialization off the UI thread and records the outcome in the owning manager's
 * downloadMode field. doInBackground sets the mode to 2 and then calls proxy.InitDrm, treating a
 * return of 0 as success. onPostExecute, running on the main thread, then moves the mode to 3 on
 * success or to 4 on failure.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.os.AsyncTask;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class DrmInitTask2 extends AsyncTask<String, String, String> {

	final DownloadTaskMgrHttp taskMgr;
	DrmInitTask2(DownloadTaskMgrHttp taskMgr) {
		this.taskMgr = taskMgr;
	}
	@Override
	protected String doInBackground(String... params) 
	{
		// Set before the init call, so code that reads downloadMode sees 2 for the whole time the
		// background work runs.
		taskMgr.downloadMode = 2;
		
		Logger.debug("DownloadTaskMgr", "Drm begin to init independentedly");

		if(taskMgr.proxy.InitDrm() == 0)
		{
			return "succ";
		}
		else
		{
			return "fail";
		}

	}

	@Override
	protected void onPostExecute(String result)
	{
		// result is always one of the two literals returned above, so calling equals on it cannot
		// hit null.
		if(result.equals("succ"))
		{
			Logger.debug("DownloadTaskMgr", "Drm init succ");

			taskMgr.downloadMode = 3;
		}
		else
		{
			Logger.error("DownloadTaskMgr", "Drm init fail");

			taskMgr.downloadMode = 4;
		}
		super.onPostExecute(result);
	}
}
