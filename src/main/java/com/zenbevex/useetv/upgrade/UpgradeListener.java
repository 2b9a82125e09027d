/*
 * Callback the upgrade checker uses to signal that checking ended without leaving the app: after a
 * version problem, no newer version, a cancel or an empty download URL.
 */
package com.zenbevex.useetv.upgrade;

public interface UpgradeListener {
	
	void onFinish();
}
