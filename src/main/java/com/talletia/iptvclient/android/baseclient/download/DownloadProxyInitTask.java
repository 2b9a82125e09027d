/*
 * Initializes the download proxy on a worker thread, then resumes download work on the main
 * thread. doInBackground reads seven string arguments in a fixed order (DRM address, port,
 * company, DRM ID, DRM path, download path, network flag) and returns "succ" or "fail" from
 * InitProxyServer. onPostExecute records the outcome in the manager's proxyState, applies the
 * space threshold, expiry cleanup and an optional rate limit, then reloads and restores the task
 * list and picks a start path by networkState. It reads and writes the manager's fields directly.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

class DownloadProxyInitTask extends AsyncTask<String,String,String>
{
    final DownloadTaskMgr taskMgr;

    DownloadProxyInitTask(DownloadTaskMgr downloadtaskmgr)
    {
        super();
        taskMgr = downloadtaskmgr;
    }

    protected String doInBackground(String s[])
    {
        // Only the exact lowercase string "true" in s[6] turns this on; "TRUE" or "yes" count as
        // false.
        Boolean bool = Boolean.valueOf(false);
        Logger.debug("DownloadModule", "Download Proxy is initing");
        // proxyState stays 2 for the whole background call, and onPostExecute replaces it with 3
        // or 1.
        taskMgr.proxyState = 2;
        String s1 = s[0];
        Logger.debug("DownloadModule", (new StringBuilder()).append("DRM IP:").append(s1).toString());
        // s[1] must parse as an int: "8080" gives 8080, while a non-numeric value throws
        // NumberFormatException before the proxy is called.
        int i = Integer.parseInt(s[1]);
        Logger.debug("DownloadModule", (new StringBuilder()).append("DRM Port:").append(i).toString());
        String s2 = s[2];
        Logger.debug("DownloadModule", (new StringBuilder()).append("DRM Company:").append(s2).toString());
        String s3 = s[3];
        Logger.debug("DownloadModule", (new StringBuilder()).append("DRMID:").append(s3).toString());
        String s4 = s[4];
        Logger.debug("DownloadModule", (new StringBuilder()).append("DrmPath:").append(s4).toString());
        String s5 = s[5];
        Logger.debug("DownloadModule", (new StringBuilder()).append("DownloadPath:").append(s5).toString());
        String s6 = s[6];
        if(s6.equals("true"))
            bool = Boolean.valueOf(true);
        Logger.debug("DownloadModule", (new StringBuilder()).append("Network:").append(bool).toString());
        // The argument order differs from the input array, with the DRM ID (s[3]) passed before
        // the company (s[2]); only a return of 0 maps to "succ".
        int j = taskMgr.downloadProxy.InitProxyServer(s1, i, s3, s2, s4, s5, bool.booleanValue());
        if(j == 0)
            return "succ";
        else
            return "fail";
    }

    protected void onPostExecute(String s)
    {
        if(s.equals("succ"))
        {
            Logger.debug("DownloadModule", "Download Proxy init succ");
            taskMgr.proxyState = 3;
        } else
        {
            Logger.error("DownloadModule", "Download Proxy init fail");
            taskMgr.proxyState = 1;
        }
        // These setup calls run on both the success and failure paths.
        int i = DownloadSettings.getInstance().getMinimumSpace();
        Logger.debug("DownloadModule", (new StringBuilder()).append("Download Minimun Size:").append(i).toString());
        taskMgr.downloadProxy.SetSpaceThreshold(i);
        Logger.debug("DownloadModule", "Download Minimun Size Setted");
        // The current time, formatted with the pattern yyyy.MM.dd HH:mm:ss, is passed to
        // ClearExpiredData.
        String s1 = TimeUtils.formatTime(TimeUtils.getCurrentTime(), "yyyy.MM.dd HH:mm:ss");
        taskMgr.downloadProxy.ClearExpiredData(s1);
        // The limit is applied only when the property is non-empty and not the text "null" in any
        // case: "512" becomes SetDownloadRate(512), while a non-numeric value throws on the main
        // thread.
        String s2 = AccessLocalInfo.getPortalPropertyValueDirectly("Download_Limit_Rate");
        if(!TextUtils.isEmpty(s2) && !s2.equalsIgnoreCase("null"))
            taskMgr.downloadProxy.SetDownloadRate(Integer.parseInt(s2));
        // The list is refreshed first so that restoreTasks works on the reloaded taskList.
        taskMgr.refreshTaskList();
        taskMgr.restoreTasks(taskMgr.taskList);
        // State 3 is what the receiver sets for WIFI; any other state goes to handleNonWifiStart.
        if(taskMgr.networkState == 3)
        {
            Logger.debug("DownloadModule", "begin to check if need to start download when app start");
            taskMgr.checkAutoStartDownload();
        } else
        {
            taskMgr.handleNonWifiStart();
        }
        super.onPostExecute(s);
    }
}
