package com.zenbevex.useetv.ui;

/**
 * Told which button of an UpgradeDialog was pressed.
 */
public interface UpgradeDialogListener {
	void onConfirm();

	void onCancel();
}
