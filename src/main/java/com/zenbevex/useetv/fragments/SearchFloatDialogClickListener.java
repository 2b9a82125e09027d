/*
 * Closes the search screen on click. If the portal property Need_Show_Float_Dialog is exactly "1",
 * the keyboard is hidden and the whole activity finishes. A null value or any other value takes
 * the fragment's back-press path instead, and the keyboard is hidden afterwards.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

class SearchFloatDialogClickListener implements OnClickListener {
	final SearchFragmentNew fragment;

	SearchFloatDialogClickListener(final SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String needShowFloatDialog = AccessLocalInfo
				.getPortalPropertyValueDirectly("Need_Show_Float_Dialog");
		if (needShowFloatDialog != null && needShowFloatDialog.equals("1")) {
			fragment.hideKeyboard(fragment.searchInput);
			fragment.getActivity().finish();
		} else {
			fragment.onBackPressed();
			fragment.hideKeyboard(fragment.searchInput);
		}
	}
}
