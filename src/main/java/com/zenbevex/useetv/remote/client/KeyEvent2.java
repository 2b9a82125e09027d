/*
 * Adds a mode value to InputEvent; RemoteClient.sendKeyEvent sends it as one byte.
 */
package com.zenbevex.useetv.remote.client;

public class KeyEvent2 extends InputEvent {
    private int mode;

    public int getMode() {
        return this.mode;
    }

    protected KeyEvent2() {
        super(null, 0, 0);
    }
}
