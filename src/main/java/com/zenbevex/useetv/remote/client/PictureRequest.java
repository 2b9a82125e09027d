/*
 * Holds a target device and a requested picture size; RemoteClient.sendPictureRequest sends each
 * dimension as two bytes.
 */
package com.zenbevex.useetv.remote.client;

public class PictureRequest {
    private int height;
    private DeviceInfo device;
    private int width;

    public int getHeight() {
        return this.height;
    }

    public DeviceInfo getDevice() {
        return this.device;
    }

    public int getWidth() {
        return this.width;
    }
}
