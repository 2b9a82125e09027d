/*
 * Background thread that sends a UDP scan through RemoteClient.sendUdpScan every three seconds
 * until halt is called. The destination is read from ConfigManager on every pass, so a changed
 * setting applies at the next send.
 */
package com.zenbevex.useetv.remote.client;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.util.List;

public class ScanSendThread extends Thread {
    /**
     * Static, so halt on any instance ends every loop at its next check, and starting any thread
     * sets it true again; halted keeps a stopped instance stopped.
     */
    public static boolean running = true;
    private volatile boolean halted = false;
    private static int scanCount = 0;
    private static String logTag = "RemoteIME:ScanSend";
    private RemoteClient client = null;
    public int loopCount = 0;
    private String stbIp = null;
    private List<String> addresses = null;
    String text = "";

    /**
     * If either argument is null or the address failed to parse, stbIp stays null and run returns
     * without scanning.
     */
    public ScanSendThread(RemoteClient client, IpAddress sourceIp) {
        if (client == null || sourceIp == null) {
            Log.d(logTag, "client object is null or ip object is null!");
        } else {
            this.client = client;
            this.stbIp = sourceIp.getAddress();
            if (this.stbIp == null) {
                Log.e(logTag, "stb_ip is null ");
            } else {
                Log.d(logTag, "stb_ip is : " + this.stbIp);
            }
        }
    }

    public void halt() {
        halted = true;
        running = false;
        // Wakes the thread from its sleep; the exception is caught and the loop then sees the
        // flags and ends.
        interrupt();
    }

    public void run() {
        if (this.stbIp == null) {
            Log.e(logTag, "stb_ip is null ");
        } else {
            running = true;
            Log.d(logTag, "stb_ip is:" + this.stbIp);
            // broadcast a scan packet every three seconds until halted (to the setting RemoteScanHost)
            while (running && !halted) {
                this.client.sendUdpScan(ConfigManager.readConfigValue("RemoteScanHost", "255.255.255.255"));
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.loopCount += 1;
            }
        }
    }
}
