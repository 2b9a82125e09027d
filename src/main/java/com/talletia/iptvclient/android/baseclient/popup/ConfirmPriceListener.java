/*
 * Moves the order popup from its first step to its second and fills the second step's text with
 * the selected product's name and its fee divided by the portal fee rate.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.text.Html;
import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

import java.text.DecimalFormat;

class ConfirmPriceListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    ConfirmPriceListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.orderOneStep.setVisibility(View.GONE);
        this.dialog.orderTwoStep.setVisibility(View.VISIBLE);

        // Float.parseFloat throws if the feeRate property or the fee is null or not numeric, and
        // selectedIndex must be a valid position in products.
        float rate = Float.parseFloat(AccessLocalInfo.getPortalPropertyValueDirectly("feeRate"));
        float price = Float.parseFloat(this.dialog.products.get(this.dialog.selectedIndex).getFee());

        // The pattern #0.00 keeps at least one integer digit and two decimals, so fee 5 at rate
        // 100 gives 0.05 and fee 1000 gives 10.00.
        DecimalFormat df = new DecimalFormat("#0.00");
        String number = df.format(price / rate);

        // 可以在二级界面设置内容
        this.dialog.stepTwoContent.setText(Html.fromHtml(String.format(
                this.dialog.activity.getString(R.string.confirm_buy_hine), number,
                this.dialog.products.get(this.dialog.selectedIndex).getProductName())));
    }
}
