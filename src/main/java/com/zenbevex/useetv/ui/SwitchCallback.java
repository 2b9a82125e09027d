package com.zenbevex.useetv.ui;

/**
 * Told when the user flips a ShSwitchView.
 */
public interface SwitchCallback {
	void onSwitchChanged(boolean checked);
}
