/*
 * Handles the cancel button of a download-screen dialog. Cancelling closes the dialog, sets
 * editCancelled, registers the fragment's download observer with the shared task manager, disables
 * deletion on the pager's current page and leaves edit mode. Confirm does nothing, and
 * getLayoutParams returns null.
 */
package com.zenbevex.useetv.fragments;

import android.view.ViewGroup.LayoutParams;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

class DownloadPagerListener implements DialogListener {
	final DownloadNewFragment fragment;

	DownloadPagerListener(final DownloadNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {

	}

	@Override
	public LayoutParams getLayoutParams() {
		return null;
	}

	@Override
	public void onCancel() {
		fragment.dismissDialog();

		fragment.editCancelled = true;
		final DownloadTaskMgr mgr = DownloadTaskMgr.getInstance();
		mgr.registerObserver(fragment.downloadObserver);
		((DownloadBaseFragment) fragment.fragments.get(fragment.viewPager
				.getCurrentItem())).setDeleteEnabled(false);
		fragment.setEditMode(false);
	}
}
