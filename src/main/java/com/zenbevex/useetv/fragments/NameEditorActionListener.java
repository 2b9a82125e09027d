/*
 * Keyboard action handler for the rename field that submits the name when the Done action fires.
 */
package com.zenbevex.useetv.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NameEditorActionListener implements TextView.OnEditorActionListener {
    private final STBChangeNameFragment nameFragment;

    NameEditorActionListener(STBChangeNameFragment nameFragment) {
        this.nameFragment = nameFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks Done as consumed; other actions return false and fall through to
        // the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            nameFragment.submitName();
            return true;
        }
        return false;
    }
}
