/*
 * Fires once from ScanThread's timer and hands the scanner's current device list to its handler as
 * what 263.
 */
package com.zenbevex.useetv.remote.client;

import java.util.TimerTask;

class ScanTimeoutTask extends TimerTask {

	final ScanThread scanner;
	
	ScanTimeoutTask(ScanThread scanner) {
		this.scanner = scanner;
	}

	public void run() {
		// 263: UDP receive timeout
		scanner.sendResultMessage(
				263, 0, 0,
				scanner.results);
	}
}
