/*
 * Commits an inline edit in ConfigureActivity when the keyboard's Done action fires. It compares
 * the edit box text with values[editIndex]. If they differ, it stores the new text, shows it in
 * the paired text view and sets the modified flag. It then swaps the edit box back to the text
 * view and clears both current references.
 */
package com.zenbevex.useetv;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final ConfigureActivity activity;
    /**
     * Index into activity.values of the entry this listener edits.
     */
    private int editIndex;

    public EditorActionListener(ConfigureActivity activity, int editIndex) {
        this.activity = activity;
        this.editIndex = editIndex;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (this.activity.currentEditText != null) {
                // Only a real change updates the value, so retyping the same text leaves modified
                // unset.
                if (!this.activity.currentEditText.getEditableText().toString().equals(this.activity.values.get(this.editIndex))) {
                    this.activity.values.set(this.editIndex, this.activity.currentEditText.getEditableText().toString());
                    this.activity.currentTextView.setText(this.activity.values.get(this.editIndex));
                    this.activity.modified = true;
                }
                this.activity.currentEditText.setVisibility(View.GONE);
                // Nulling the references ends the edit session, so a later Done does nothing until
                // another field is opened.
                this.activity.currentEditText = null;
            }
            if (this.activity.currentTextView != null) {
                this.activity.currentTextView.setVisibility(View.VISIBLE);
                this.activity.currentTextView = null;
            }
        }
        // Returning false leaves the action unconsumed, so the default IME handling for Done still
        // runs.
        return false;
    }
}
