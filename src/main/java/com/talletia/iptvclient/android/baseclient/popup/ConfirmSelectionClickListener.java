/*
 * Applies the filter choices. It closes the filter popup, collects the selected value for each key
 * in filterKeys order, skipping keys with no selection, and passes the old and new values to the
 * callback if one is set.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import java.util.ArrayList;

class ConfirmSelectionClickListener implements View.OnClickListener {

	final VideoFilterPopupWindow selectionDialog;

	ConfirmSelectionClickListener(VideoFilterPopupWindow selectionDialog) {
		this.selectionDialog = selectionDialog;
	}

	public void onClick(View v) {
		selectionDialog.dismiss();

		// Example: keys [genre, region, sort] with genre→Comedy and sort→Hot chosen give [Comedy,
		// Hot].
		ArrayList<String> newSelectedValues = new ArrayList<String>();
		for (int i = 0; i < selectionDialog.filterKeys.size(); i++) {
			// 通过类型名查找选择的类型值
			if (selectionDialog.selectedKeys.containsKey(selectionDialog.filterKeys
					.get(i))) {
				newSelectedValues.add(selectionDialog.selectedKeys
						.get(selectionDialog.filterKeys.get(i)));
			}
		}

		if (selectionDialog.callback != null) {
			selectionDialog.callback.onFilterChanged(selectionDialog.selectedValues,
					newSelectedValues);
		}
	}

}
