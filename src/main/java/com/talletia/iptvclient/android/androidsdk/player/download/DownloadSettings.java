/*
 * Process-wide singleton holding download limits and options, created eagerly when the class loads
 * and reached through getInstance. Defaults are fixed in the field initializers, and the only
 * values exposed are the maximum number of download tasks and the maximum number of retries, both
 * 1.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

public class DownloadSettings {
    /**
     * Eager static initialization creates the single instance before any call to getInstance, so
     * creating it needs no locking.
     */
    private static DownloadSettings instance = new DownloadSettings();
    private final String settingsTag = "DownloadSettings";
    private final String permitNet = "premitNet";
    private final String permitWifi = "premitWifi";
    private final String permitAuto = "premitAuto";
    private final String storePath = "storePath";
    private final String drmIp = "drmIP";
    private final String drmPort = "drmPort";
    private final String drmCompany = "drmCompany";
    private final String permitWifiOnly = "premitWifiOnly";

    private Boolean started = false;

    /**
     * Default of 1 is what getMaxDownloadTasks reports, since no method here changes it.
     */
    private int maxDownloadTasks = 1;

    /**
     * Default of 1 is what getMaxRetries reports, for the same reason.
     */
    private int maxRetries = 1;

    private int retryInterval = 1;

    private int threadCount = 1;

    private int timeout = 1;

    private String userAgent = "";

    private String cookie = "";

    private int lastError = 0;

    private int lastCode = 0;

    private Boolean resumable = false;

    private Boolean encrypted = false;

    private Boolean cacheEnabled = false;

    private int bufferSize = 2;

    /**
     * Private constructor, so getInstance is the only way to get an instance.
     */
    private DownloadSettings() {
    }

    public static DownloadSettings getInstance() {
        return instance;
    }

    public int getMaxDownloadTasks() {
        return this.maxDownloadTasks;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }
}
