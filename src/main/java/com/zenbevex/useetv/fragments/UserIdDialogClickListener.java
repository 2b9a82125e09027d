package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.servicesdk.auth.info.OrderInfo;

/**
 * Opens a confirm dialog whose handler receives the stored UserID and this order's product id.
 */
class UserIdDialogClickListener implements android.view.View.OnClickListener
{
    final OrderRecordersAdapter owner;
    final OrderInfo userInfo;

    UserIdDialogClickListener(OrderRecordersAdapter recordgroupadapter, OrderInfo orderinfo)
    {
        super();
        owner = recordgroupadapter;
        userInfo = orderinfo;
    }

    @Override
    public void onClick(View view)
    {
        // Both ids are read at click time, not when the listener is created.
        String s = userInfo.getProductId();
        String s1 = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        ConfirmDialog confirmdialog = new ConfirmDialog(owner.fragment.mainActivity, 2131558406, 2130903060, 0, 2131165346, 2131165347, 2131165348, 2131165349, new DownloadAuthHolder(this, s1, s));
        // Dialog texts are set after construction, replacing whatever the layout holds.
        confirmdialog.setTitleText(owner.fragment.getResources().getString(2131427777));
        confirmdialog.setMessageText(owner.fragment.getResources().getString(2131428016));
        confirmdialog.setPositiveText(owner.fragment.getResources().getString(2131427336));
        confirmdialog.setNegativeText(owner.fragment.getResources().getString(2131427335));
    }
}
