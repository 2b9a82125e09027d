/*
 * Runs the manager's DRM initialisation off the main thread and records progress in the shared
 * drmState: 2 while InitDrm runs, then 3 when it returned 0, or 4 otherwise.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.os.AsyncTask;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * DRM初始化线程
 */
class DrmInitTask extends AsyncTask<String, String, String>
{
    final DownloadTaskMgr taskMgr;

    DrmInitTask(DownloadTaskMgr taskmgr)
    {
        super();
        this.taskMgr = taskmgr;
    }

    @Override
    protected String doInBackground(String... params)
    {
        taskMgr.drmState = 2;
        String result = "";
        Logger.debug("DownloadModule", "Drm begin to init independentedly");
        int i = taskMgr.drm.InitDrm();
        if (i == 0)
            result = "succ";
        else
            result = "fail";
        return result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // onPostExecute runs on the main thread, so the final drmState is written there after the
        // background call has finished.
        if (result.equals("succ"))
        {
            Logger.debug("DownloadModule", "Drm init succ");
            taskMgr.drmState = 3;
        }
        else
        {
            Logger.error("DownloadModule", "Drm init fail");
            taskMgr.drmState = 4;
        }
        super.onPostExecute(result);
    }
}
