/*
 * Click handler that switches the order popup to the Phone pay type, shows the payment-mode title
 * and names the mode with the phone_num string plus the popup's maskedUserId. The title reads
 * pay_model_phone_vip only when the selected product has purchase type 0 and its code is in
 * monthProductId; otherwise it reads pay_model_phone. The handler then closes the mode picker and
 * returns to the first order step.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import com.talletia.iptvclient.android.R;

class PhonePayListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    PhonePayListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.payType = PayType.Phone;
        // 月包，提示
        this.dialog.payModelsTitle.setVisibility(View.VISIBLE);

        // A null product at selectedIndex falls to the else branch, and selectedIndex must be a
        // valid position in products.
        if (this.dialog.products.get(this.dialog.selectedIndex) != null
                && "0".equals(this.dialog.products.get(this.dialog.selectedIndex).getPurchaseType())) {
            if (this.dialog.monthProductId.contains(this.dialog.products.get(this.dialog.selectedIndex).getProductCode())) {
                this.dialog.payModelsTitle.setVisibility(View.VISIBLE);
                // 手机支付（包月）
                this.dialog.payModelsTitle.setText(this.dialog.activity.getResources().getString(
                        R.string.pay_model_phone_vip));
                this.dialog.payModelsName.setText(this.dialog.activity.getResources().getString(R.string.phone_num)
                        + this.dialog.maskedUserId);
            } else {
                this.dialog.payModelsTitle.setVisibility(View.VISIBLE);
                // 手机支付（点播）
                this.dialog.payModelsTitle.setText(this.dialog.activity.getResources().getString(
                        R.string.pay_model_phone));
                this.dialog.payModelsName.setText(this.dialog.activity.getResources().getString(R.string.phone_num)
                        + this.dialog.maskedUserId);
            }
        } else {
            this.dialog.payModelsTitle.setVisibility(View.VISIBLE);
            // 手机支付（点播）
            this.dialog.payModelsTitle.setText(this.dialog.activity.getResources().getString(R.string.pay_model_phone));
            this.dialog.payModelsName.setText(this.dialog.activity.getResources().getString(R.string.phone_num)
                    + this.dialog.maskedUserId);
        }

        // This ends the same way as the Ali handler: the picker hides and step one shows again.
        this.dialog.payModelsSelectLayout.setVisibility(View.GONE);
        this.dialog.orderOneStep.setVisibility(View.VISIBLE);
    }
}
