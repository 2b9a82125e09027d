package com.drmproxy;

/**
 * Stand-in for the native download proxy and DRM agent (libdrmproxy), which can't be had. It keeps
 * the settings it is given; the DRM agent has no licence server to reach, so InitDrm always fails
 * (-1) and the DRM check stays in force. The files themselves are fetched over HTTP by the app's
 * DownloadTaskMgr.
 */
public class ProxyInterface {

    /** Reports from the proxy to its client. */
    public interface ClientToProxyCallBack {
        void ReportUpdatekeyResult(String result);

        void ReportDeleteFileResult(String result);

        void ReportDownloadInfo(String info);

        void ReportQueryResolution(String resolution);

        void ReportPlayError(String error);
    }

    private boolean running;
    private String downloadPath;
    private int spaceThreshold;
    private String expiredBefore;
    private int downloadRate;

    public int InitDrm() {
        return -1;
    }

    public int StartHttpProxyServer() {
        running = true;
        return 0;
    }

    public int StopHttpProxyServer() {
        running = false;
        return 0;
    }

    public int InitProxyServer(String drmIp, int drmPort, String drmId, String drmCompany, String drmPath,
            String downloadPath, boolean mobileAllowed) {
        this.downloadPath = downloadPath;
        running = true;
        return 0;
    }

    public void SetSpaceThreshold(int megabytes) {
        spaceThreshold = megabytes;
    }

    public void ClearExpiredData(String now) {
        expiredBefore = now;
    }

    public void SetDownloadRate(int rate) {
        downloadRate = rate;
    }
}
