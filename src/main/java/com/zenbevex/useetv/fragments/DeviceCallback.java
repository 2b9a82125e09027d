package com.zenbevex.useetv.fragments;

/**
 * Told to redraw the set-top box list after the device list changed.
 */
interface DeviceCallback {
	void execute();
}
