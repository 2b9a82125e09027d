/*
 * Retries proxy initialisation every three seconds with the manager's current path and task index,
 * read anew on each pass, until initProxy returns 0.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 *  代理初始化重试
 */
class RetryInitThread extends Thread
{
    final DownloadTaskMgrHttp taskMgr;
    /**
     * Holds the latest initProxy result; stays -1 until the first attempt finishes.
     */
    int returnCode = -1;

    RetryInitThread(DownloadTaskMgrHttp taskmgr)
    {
        super();
        this.taskMgr = taskmgr;
    }

    @Override
    public void run() {
        while (true) {
            try {
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            returnCode = DownloadTaskMgrHttp.getInstance().initProxy(taskMgr.currentPath,
                    taskMgr.currentTaskIndex);
            Logger.info("DownloadTaskMgr", "returncode =   " + returnCode);
            if (returnCode == 0) {
                return;
            }
        }
    }
}
