package com.zbar.lib.camera;

/**
 * Stand-in for the flashlight switch of ZBar's scanner (not served by any registry). There is no
 * light to switch here: it only keeps whether the scanner asked for it.
 */
final class CameraHelper {
    static boolean enabled;

    private CameraHelper() {
    }

    static void enable() {
        enabled = true;
    }

    static void disable() {
        enabled = false;
    }
}
