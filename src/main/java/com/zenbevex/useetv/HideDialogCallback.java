package com.zenbevex.useetv;

/**
 * Lets another object ask the implementer to hide its dialog.
 */
public interface HideDialogCallback {
    void hideDialog();
}
