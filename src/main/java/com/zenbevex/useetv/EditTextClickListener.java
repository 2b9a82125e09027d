/*
 * Click handler for a text row in ConfigureActivity that swaps the clicked label for its EditText.
 * Before switching, it commits the row edited before: if that field's text differs from values at
 * currentIndex, the value and the label are updated and modified is set. It then records this row
 * as current and focuses its field, showing the soft keyboard when the input method is active.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

class EditTextClickListener implements View.OnClickListener {
    final ConfigureActivity activity;
    private EditText editText;
    private int position;

    public EditTextClickListener(ConfigureActivity activity, int position, EditText editText) {
        this.activity = activity;
        this.position = position;
        this.editText = editText;
    }

    public void onClick(View view) {
        if (activity.currentEditText != null) {
            if (!activity.currentEditText.getEditableText().toString().equals(activity.values.get(activity.currentIndex))) {
                activity.values.set(activity.currentIndex, activity.currentEditText.getEditableText().toString());
                activity.currentTextView.setText(activity.values.get(activity.currentIndex));
                activity.modified = true;
            }
            activity.currentEditText.setVisibility(View.GONE);
        }
        if (activity.currentTextView != null) {
            activity.currentTextView.setVisibility(View.VISIBLE);
        }
        // The clicked view is the label; it is hidden while its EditText takes its place.
        view.setVisibility(View.GONE);
        this.editText.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        activity.currentTextView = (TextView) view;
        activity.currentEditText = this.editText;
        // These three fields move together; the next click reads them to commit this row's text.
        activity.currentIndex = this.position;
        activity.currentEditText.requestFocus();
        if (imm.isActive()) {
            imm.showSoftInput(activity.currentEditText, 0);
        }
    }
}
