/*
 * Clear-button handler for the rename field that empties the text, focuses the field and opens the
 * soft keyboard on it.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NameSearchClearClickListener implements View.OnClickListener {
    private final STBChangeNameFragment nameFragment;
    NameSearchClearClickListener(STBChangeNameFragment nameFragment) {
        this.nameFragment = nameFragment;
    }

    @Override
    public void onClick(View v) {
        nameFragment.nameEditText.setText("");
        // Focus is requested before showSoftInput because the input method shows the keyboard for
        // the focused view.
        nameFragment.nameEditText.requestFocus();
        ((InputMethodManager)nameFragment.nameEditText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(nameFragment.nameEditText, 0);
    }
}
