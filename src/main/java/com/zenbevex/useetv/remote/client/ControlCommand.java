/*
 * Immutable holder: the constructor sets all five final fields and only getters follow, so a
 * reading cannot change once it is built. The device field names the box the reading goes to.
 */
package com.zenbevex.useetv.remote.client;

/**
 * A motion-sensor reading for the box: x, y, z and its accuracy.
 */
public class ControlCommand {
    private final DeviceInfo device;
    private final float x;
    private final float y;
    private final float z;
    private final int accuracy;

    public ControlCommand(DeviceInfo device, float x, float y, float z, int accuracy) {
        this.device = device;
        this.x = x;
        this.y = y;
        this.z = z;
        this.accuracy = accuracy;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
