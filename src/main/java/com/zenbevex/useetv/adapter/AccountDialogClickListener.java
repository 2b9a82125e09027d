package com.zenbevex.useetv.adapter;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.servicesdk.auth.info.OrderInfo;

/**
 * Builds a confirm dialog for the clicked order. Its callback receives the current user ID and the
 * order's product ID.
 */
class AccountDialogClickListener implements View.OnClickListener {
	final ProgramScheduleAdapter adapter;
	final OrderInfo account;

	AccountDialogClickListener(ProgramScheduleAdapter adapter, OrderInfo account) {
		this.adapter = adapter;
		this.account = account;
	}

	@Override
	public void onClick(View v) {
		String productId = account.getProductId();
		// The user ID is read when the click happens, not when the listener is created.
		String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
		ConfirmDialog dialog = new ConfirmDialog(adapter.fragment.getActivity(), 0x7f0d0006,
				0x7f030014, 0, 0x7f0700a2, 0x7f0700a3, 0x7f0700a4, 0x7f0700a5,
				new AuthRetryCallback(this, userId, productId));

		// All four texts are looked up from the fragment's resources, so the fragment must be
		// attached when this runs.
		dialog.setTitleText(adapter.fragment.getResources().getString(0x7f0b01c1));
		dialog.setMessageText(adapter.fragment.getResources().getString(0x7f0b02b0));
		dialog.setPositiveText(adapter.fragment.getResources().getString(0x7f0b0008));
		dialog.setNegativeText(adapter.fragment.getResources().getString(0x7f0b0007));
	}
}
