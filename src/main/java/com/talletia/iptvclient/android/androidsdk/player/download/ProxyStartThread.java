/*
 * Restarts the HTTP proxy server in a background loop: each pass stops it, waits three seconds and
 * starts it again, retrying while the start returns -1. The first other result is stored as
 * downloadState and passed with the loopback address to initProxy. The thread then ends, whatever
 * initProxy returns.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * 后台线程代理启动类
 */
class ProxyStartThread extends Thread
{
    final DownloadTaskMgrHttp taskMgr;

    ProxyStartThread(DownloadTaskMgrHttp taskmgr)
    {
        super();
        this.taskMgr = taskmgr;
    }

    @Override
    public void run() {
        while (true) {
            taskMgr.proxy.StopHttpProxyServer();
            int result;
            try {
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            result = taskMgr.proxy.StartHttpProxyServer();
            Logger.info("DownloadTaskMgr", "result =   " + result);
            if (result != -1) {
                taskMgr.downloadState = result;
                int ret = taskMgr.initProxy(
                        "127.0.0.1",
                        taskMgr.downloadState
                );
                Logger.info("DownloadTaskMgr", "ret =   " + ret);
                return;
            }
        }
    }
}
