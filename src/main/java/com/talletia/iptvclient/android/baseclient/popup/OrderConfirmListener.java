/*
 * Closes the order popup and opens a CommonDialog showing the selected product's name and its fee
 * divided by the portal fee rate. Its OK button hands off to PayChannelClickListener, built with
 * this listener, and its cancel button has no handler.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.text.Html;
import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

import java.text.DecimalFormat;

class OrderConfirmListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    OrderConfirmListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, but its fields are still read below for the price and the
        // name.
        this.dialog.dismiss();

        CommonDialog orderConfirmDialog = new CommonDialog(this.dialog.activity);
        orderConfirmDialog.setTitle(this.dialog.activity.getResources().getString(R.string.order_dialog_title));
        float rate = Float.parseFloat(AccessLocalInfo.getPortalPropertyValueDirectly("feeRate"));
        float price = Float.parseFloat(this.dialog.products.get(this.dialog.selectedIndex).getFee());
        DecimalFormat df = new DecimalFormat("#0.00");
        // This is the same arithmetic as the second order step, so fee 1000 at rate 100 formats as
        // 10.00.
        String number = df.format(price / rate);

        orderConfirmDialog
                .setMessageView(Html.fromHtml(String.format(this.dialog.activity.getString(R.string.confirm_buy_hine),
                        number, this.dialog.products.get(this.dialog.selectedIndex).getProductName())));
        orderConfirmDialog.setPositiveButton(R.string.common_ok, new PayChannelClickListener(this));
        orderConfirmDialog.setNegativeButton(R.string.common_cancel, null);
        orderConfirmDialog.show();
    }
}
