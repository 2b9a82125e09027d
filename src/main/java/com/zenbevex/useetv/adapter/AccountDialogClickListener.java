/*
 * Handles a tap on an order row by building a ConfirmDialog from the account confirm layout and
 * filling in its title, message and button texts. The dialog's confirm path is an
 * AuthRetryCallback that gets this listener plus the current user ID and the order's product ID.
 * The fragment and its resources are reached through the owning ProgramScheduleAdapter.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.servicesdk.auth.info.OrderInfo;
import com.zenbevex.useetv.R;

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
		// Read at click time, so the user logged in when the dialog opens is the one passed on to
		// the callback.
		String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
		ConfirmDialog dialog = new ConfirmDialog(adapter.fragment.getActivity(), R.style.account_confirm_dialog_style,
				R.layout.account_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
				new AuthRetryCallback(this, userId, productId));

		dialog.setTitleText(adapter.fragment.getResources().getString(R.string.common_delete_confirm));
		dialog.setMessageText(adapter.fragment.getResources().getString(R.string.cancel_sub_order_content));
		dialog.setPositiveText(adapter.fragment.getResources().getString(R.string.common_ok));
		dialog.setNegativeText(adapter.fragment.getResources().getString(R.string.common_cancel));
	}
}
