package com.talletia.servicesdk;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.model.ProgramDetail;
import com.talletia.servicesdk.model.SeriesInfo;
import com.talletia.servicesdk.zip.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Writes queued log lines to the log folder (ConfigManager.getLogPath()) and uploads log and
 * crash files from that same folder to the crash log server
 * (http://host:port/smarttv/crash/upload.action?filename=...), the file's bytes as the body.
 */
public class CrashLogManager {
    private static final String TAG = "SDKLogMgr";

    private static final String UPLOAD_URL = "http://%s:%s/smarttv/crash/upload.action?filename=%s";

    private static CrashLogManager instance;

    String host;

    String port;

    final Queue<String> logQueue = new ConcurrentLinkedQueue<String>();

    private LogWriterThread writer;

    public static synchronized CrashLogManager getInstance() {
        if (instance == null) {
            instance = new CrashLogManager();
        }
        return instance;
    }

    public void setServer(String host, String port) {
        this.host = host;
        this.port = port;
    }

    public void setLogServer(String host, String port) {
        setServer(host, port);
    }

    /** Starts writing queued lines to a new .txt file in the log folder. */
    public synchronized void startService() {
        if (writer == null) {
            writer = new LogWriterThread(this);
            writer.start();
        }
    }

    public synchronized void stopService() {
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }

    /** Zips the newest .txt log of the log folder and uploads it; the callback gets the result. */
    public void uploadLog(SeriesInfo logInfo, UploadCallback callback) {
        new CrashUploadThread(this, logInfo, null, callback).start();
    }

    /** Uploads the crash file named by crashInfo's extra info on a worker thread. */
    public void upload(final ProgramDetail crashInfo, final FileUploadCallback callback) {
        new Thread() {
            @Override
            public void run() {
                String path = crashInfo.getExtraInfo();
                boolean ok = path != null && uploadFile(path, buildUrl(new File(path).getName()));
                if (callback != null) {
                    callback.onFileUploadReturn(ok ? "0" : "-1", path);
                }
            }
        }.start();
    }

    /** Reports an uploaded log file to the callback. */
    void upload(SeriesInfo logInfo, String reportKey, UploadCallback callback, String fileName) {
        Logger.info(TAG, "log uploaded: " + fileName + (reportKey == null ? "" : " key=" + reportKey));
        if (callback != null) {
            callback.onResult("0", fileName);
        }
    }

    /** Closes the current log file so that what was written is complete on disk. */
    synchronized void prepareLogFiles() {
        stopService();
    }

    void compress(String sourcePath, String zipPath) {
        if (sourcePath != null) {
            ZipUtils.zip(sourcePath, zipPath);
        }
    }

    /** Moves a finished log file into the folder's archive/ subfolder. */
    void archive(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File dir = new File(file.getParentFile(), "archive");
        prepareDir(dir);
        if (!file.renameTo(new File(dir, file.getName()))) {
            Logger.warn(TAG, "archive failed: " + file);
        }
    }

    void prepareDir(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn(TAG, "cannot create " + dir);
        }
    }

    String buildUrl(String fileName) {
        try {
            return String.format(UPLOAD_URL, host, port, URLEncoder.encode(fileName, "UTF-8"));
        } catch (Exception e) {
            return String.format(UPLOAD_URL, host, port, fileName);
        }
    }

    /** POSTs the file's bytes to url; true on HTTP 200. */
    boolean uploadFile(String path, String url) {
        if (host == null || port == null) {
            Logger.warn(TAG, "log server is not set");
            return false;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(40000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            in = new FileInputStream(path);
            OutputStream out = conn.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Logger.error(TAG, "upload " + path + " failed: " + e.getMessage());
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
