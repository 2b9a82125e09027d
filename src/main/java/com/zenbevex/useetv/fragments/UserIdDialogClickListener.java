/*
 * On tap, prepares a confirmation dialog for one subscription order of the adapter's fragment. It
 * uses the account confirm layout and the delete-confirm, cancel-subscription, OK and cancel
 * strings for the title, message and buttons.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.servicesdk.auth.info.OrderInfo;
import com.zenbevex.useetv.R;

class UserIdDialogClickListener implements android.view.View.OnClickListener
{
    final OrderRecordersAdapter owner;
    final OrderInfo orderInfo;

    UserIdDialogClickListener(OrderRecordersAdapter recordgroupadapter, OrderInfo orderinfo)
    {
        super();
        owner = recordgroupadapter;
        orderInfo = orderinfo;
    }

    @Override
    public void onClick(View view)
    {
        String productId = orderInfo.getProductId();
        // The user ID is read from local info at tap time. It is handed, together with the order's
        // product ID, to a DownloadAuthHolder that is passed as the dialog's last argument.
        String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        ConfirmDialog confirmdialog = new ConfirmDialog(owner.fragment.mainActivity, R.style.account_confirm_dialog_style, R.layout.account_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new DownloadAuthHolder(this, userId, productId));
        confirmdialog.setTitleText(owner.fragment.getResources().getString(R.string.common_delete_confirm));
        confirmdialog.setMessageText(owner.fragment.getResources().getString(R.string.cancel_sub_order_content));
        confirmdialog.setPositiveText(owner.fragment.getResources().getString(R.string.common_ok));
        confirmdialog.setNegativeText(owner.fragment.getResources().getString(R.string.common_cancel));
    }
}
