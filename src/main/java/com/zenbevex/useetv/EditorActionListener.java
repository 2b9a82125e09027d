package com.zenbevex.useetv;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * When the IME Done action fires, commits the inline edit of values at editIndex.
 */
class EditorActionListener implements TextView.OnEditorActionListener {
    final ConfigureActivity activity;
    private int editIndex;

    public EditorActionListener(ConfigureActivity activity, int editIndex) {
        this.activity = activity;
        this.editIndex = editIndex;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (this.activity.editText != null) {
                // Only a changed value is stored and sets modified. An unchanged value leaves
                // modified as it was.
                if (!this.activity.editText.getEditableText().toString().equals(this.activity.values.get(this.editIndex))) {
                    this.activity.values.set(this.editIndex, this.activity.editText.getEditableText().toString());
                    this.activity.valueText.setText((CharSequence) this.activity.values.get(this.editIndex));
                    this.activity.modified = true;
                }
                // Both views are reset to null afterwards, so a second Done does nothing until
                // another edit starts.
                this.activity.editText.setVisibility(View.GONE);
                this.activity.editText = null;
            }
            if (this.activity.valueText != null) {
                this.activity.valueText.setVisibility(View.VISIBLE);
                this.activity.valueText = null;
            }
        }
        // Returning false leaves the action unconsumed, so TextView's default Done handling still
        // runs.
        return false;
    }
}
