package com.zenbevex.useetv.remote.client;

/**
 * An input event for the box: the device it goes to, its action and its key code.
 */
public class InputEvent {
    private final DeviceInfo device;
    private final int action;
    private final int keyCode;

    public InputEvent(DeviceInfo device, int action, int keyCode) {
        this.device = device;
        this.action = action;
        this.keyCode = keyCode;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public int getAction() {
        return action;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
