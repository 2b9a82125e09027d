/*
 * Runs on its own thread to pack one log file into a zip in the configured log directory, send it
 * to the owning CrashLogManager's host and port, then hand the result to owner.upload. The source
 * is the SeriesInfo's id used as a file path when id and title are both set, or else the first
 * .txt file found in the log directory. Failures go to the UploadCallback as a string error code
 * with the message "exception".
 */
package com.talletia.servicesdk;

import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.servicesdk.model.SeriesInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

class CrashUploadThread extends Thread {

    final CrashLogManager owner;
    private UploadCallback callback;
    private SeriesInfo logInfo;
    private String reportKey;

    public CrashUploadThread(CrashLogManager crashLogManager, SeriesInfo seriesInfo, String reportKey, UploadCallback uploadCallback) {
        this.owner = crashLogManager;
        this.logInfo = seriesInfo;
        this.reportKey = reportKey;
        this.callback = uploadCallback;
    }

    @Override
    public void run() {
        String absolutePath;
        // The id is used as the path only when both id and title are non-empty; if either is
        // empty, the directory scan below picks the file.
        if (TextUtils.isEmpty(this.logInfo.getSeriesId()) || TextUtils.isEmpty(this.logInfo.getSeriesTitle())) {
            // This is called before the listing, so the scan sees the directory as prepareLogFiles
            // leaves it.
            this.owner.prepareLogFiles();
            String logPath = ConfigManager.getLogPath();
            File[] listFiles = new File(logPath + "/").listFiles();
            // fall back to the first .txt log file in the log directory
            absolutePath = null;
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].getAbsolutePath().endsWith(".txt")) {
                        absolutePath = listFiles[i].getAbsolutePath();
                        break;
                    }
                }
            }
            // If no .txt file is found, or listFiles returned null for an unreadable directory,
            // the thread reports failure and ends without compressing anything.
            if (absolutePath == null) {
                if (this.callback != null) {
                    this.callback.onResult(String.valueOf(ErrorCodes.getErrorCode(178, 0, 103)), "exception");
                }
                return;
            }
        } else {
            absolutePath = this.logInfo.getSeriesId();
        }
        Date date = new Date();
        String format = new SimpleDateFormat("yyyyMMddhhmmssSSS").format(date);
        // The zip name is the 17-character timestamp followed by one random digit from 0 to 9,
        // with ".zip" added, in the same directory as the logs.
        String zipPath = (ConfigManager.getLogPath() + "/") + format + new Random().nextInt(10) + ".zip";
        this.owner.compress(absolutePath, zipPath);
        // The source file is passed to archive only after compress has been given it.
        this.owner.archive(new File(absolutePath));
        File file = new File(zipPath);
        // If compress left no zip at this path, the thread ends with no callback.
        if (file.exists()) {
            String url = String.format("http://%s:%s/smarttv/crash/upload.action?filename=%s", new Object[]{this.owner.host, this.owner.port, zipPath});
            // owner.upload runs only when uploadFile returns true, and it receives the zip's bare
            // file name rather than its full path.
            if (this.owner.uploadFile(zipPath, url)) {
                this.owner.upload(this.logInfo, this.reportKey, this.callback, file.getName());
            } else if (this.callback != null) {
                this.callback.onResult(String.valueOf(ErrorCodes.getErrorCode(178, 0, 103)), "exception");
                Logger.error("SDKLogMgr", "upload big debug file fail!");
            }
        }
    }
}
