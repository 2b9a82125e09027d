/*
 * Describes a device found on the network: IP, status text, screen size and a secure flag. In both
 * constructors, when either dimension is zero or negative, both become 800 by 600, and the
 * resolution text WIDTHxHEIGHT is built from the final size.
 */
package com.zenbevex.useetv.remote.client;

import java.util.StringTokenizer;

public class DeviceInfo {
    private String status = null;
    private int height = 0;
    private String ip = null;
    private String resolution = null;
    private int width = 0;
    private boolean secure;

    /**
     * secure is true only for the exact text "true"; secureFlag must not be null.
     */
    public DeviceInfo(String ip, int width, int height, String status, String secureFlag) {
        this.ip = ip;
        if ((width <= 0) || (height <= 0)) {
            this.width = 800;
            this.height = 600;
        } else {
            this.height = height;
            this.width = width;
        }
        String widthText = Integer.toString(this.width);
        String heightText = Integer.toString(this.height);
        StringBuilder builder = new StringBuilder(widthText).append("x").append(heightText);
        this.resolution = new String(builder);
        this.status = status;
        this.secure = secureFlag.equals("true");
    }

    /**
     * e.g. "1280x720" keeps 1280 by 720, while "0x720" becomes 800x600.
     */
    public DeviceInfo(String ip, String resolution, String status, String secureFlag) {
        this.ip = ip;
        this.status = status;
        parseResolution(resolution);
        if ((this.width <= 0) || (this.height <= 0)) {
            this.width = 800;
            this.height = 600;
        }
        String widthText = String.valueOf(Integer.toString(this.width));
        String heightText = Integer.toString(this.height);
        StringBuilder builder = new StringBuilder(widthText).append("x").append(heightText);
        this.resolution = new String(builder);
        this.secure = secureFlag.equals("true");
    }

    public String getStatus() {
        return this.status;
    }

    // parses a "WIDTHxHEIGHT" string
    public boolean parseResolution(String text) {
        StringTokenizer tokenizer = new StringTokenizer(text, "x");
        if (tokenizer.countTokens() != 2) {
        }
        this.width = Integer.valueOf(tokenizer.nextToken()).intValue();
        this.height = Integer.valueOf(tokenizer.nextToken()).intValue();
        return true;
    }

    public String getIp() {
        return this.ip;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
