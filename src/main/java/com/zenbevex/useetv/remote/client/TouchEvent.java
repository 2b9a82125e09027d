/*
 * Holds a touch action, coordinates and target device; RemoteClient.sendTouchEvent packs the
 * action in one byte and each coordinate in two.
 */
package com.zenbevex.useetv.remote.client;

public class TouchEvent {
    private int action;
    private DeviceInfo device;
    private int x;
    private int y;

    public int getAction() {
        return this.action;
    }
    public DeviceInfo getDevice() {
        return this.device;
    }
    public int getX() {
        return this.x;
    }
    public int getY() {
        return this.y;
    }
}
