/*
 * When a product row becomes checked, records its position as the dialog's selected index. It
 * shows the product description split at "~" and sets the pay type and phone-pay views from the
 * product's order type. It reads and writes the adapter's dialog fields directly, then refreshes
 * the adapter. Unchecking does nothing.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;
import android.widget.CompoundButton;

import com.talletia.iptvclient.android.R;

/**
 * 选择产品时刷新支付方式的监听.
 */
class PaymentCheckListener implements CompoundButton.OnCheckedChangeListener {

  final OrderProductAdapter adapter;
  /**
   * Index into dialog.products of the row this listener belongs to.
   */
  final int position;

  PaymentCheckListener(OrderProductAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      adapter.dialog.selectedIndex = position;
      adapter.dialog.vipDesText.setText("");
      adapter.dialog.vipDesNote.setText("");
      if (adapter.dialog.products.get(adapter.dialog.selectedIndex) != null && adapter.dialog.products.get(adapter.dialog.selectedIndex)
          .getProductDesc() != null) {
        // Examples: "A~B" shows "A~" with note "B". "~B" shows only the note "B". "A~" splits to
        // just "A", so the whole "A~" is shown. "A~B~C" drops "C".
        String[] temps = adapter.dialog.products.get(adapter.dialog.selectedIndex).getProductDesc().split("~");
        if (temps.length > 1) {
          if (temps[0].length() > 0) {
            adapter.dialog.vipDesText.setText(temps[0] + "~");
          }
          adapter.dialog.vipDesNote.setText(temps[1]);
        } else if (temps.length > 0) {
          adapter.dialog.vipDesText.setText(adapter.dialog.products.get(adapter.dialog.selectedIndex).getProductDesc());
        }
      }
      // The order type is checked as text. Containing both "1" and "2", as in "12", selects Phone
      // with a clickable buy button and the phone layout shown. Only "1" selects Phone with the
      // layout hidden and the button not clickable. Only "2" selects Ali. The both-case must be
      // tested first, since it also contains "1". With neither digit, payType and these views keep
      // their previous state.
      if (adapter.dialog.products.get(adapter.dialog.selectedIndex) != null && adapter.dialog.products.get(adapter.dialog.selectedIndex)
          .getOrderType() != null
          && adapter.dialog.products.get(adapter.dialog.selectedIndex).getOrderType().contains("1") && adapter.dialog.products.get(
          adapter.dialog.selectedIndex).getOrderType().contains("2")) {
        adapter.dialog.payType = PayType.Phone;
        adapter.dialog.stepOneBuyBtn.setClickable(true);
        adapter.dialog.phonePayLayout.setVisibility(View.VISIBLE);
        adapter.dialog.phoneDivider.setVisibility(View.VISIBLE);
        adapter.dialog.payModelsName.setVisibility(View.VISIBLE);
        adapter.dialog.phonePayContent.setText(adapter.dialog.activity.getResources().getString(R.string.phone_num) + adapter.dialog.maskedUserId);
        // The VIP phone label is used only for purchase type "0" with a product code found in
        // monthProductId. position equals selectedIndex here.
        if ("0".equals(adapter.dialog.products.get(position).getPurchaseType()) && adapter.dialog.monthProductId.contains(
            adapter.dialog.products.get(position).getProductCode())) {
          adapter.dialog.payModelsName.setText(adapter.dialog.activity.getResources().getString(R.string.pay_model_phone_vip));
        } else {
          adapter.dialog.payModelsName.setText(adapter.dialog.activity.getResources().getString(R.string.pay_model_phone));
        }
      } else if (adapter.dialog.products.get(adapter.dialog.selectedIndex) != null && adapter.dialog.products.get(adapter.dialog.selectedIndex)
          .getOrderType() != null && adapter.dialog.products.get(adapter.dialog.selectedIndex).getOrderType().contains("1")) {
        adapter.dialog.payType = PayType.Phone;
        adapter.dialog.stepOneBuyBtn.setClickable(false);
        adapter.dialog.phonePayLayout.setVisibility(View.GONE);
        adapter.dialog.phoneDivider.setVisibility(View.GONE);
        adapter.dialog.payModelsName.setVisibility(View.VISIBLE);
        adapter.dialog.phonePayContent.setText(adapter.dialog.activity.getResources().getString(R.string.phone_num) + adapter.dialog.maskedUserId);
        if ("0".equals(adapter.dialog.products.get(position).getPurchaseType()) && adapter.dialog.monthProductId.contains(
            adapter.dialog.products.get(position).getProductCode())) {
          adapter.dialog.payModelsName.setText(adapter.dialog.activity.getResources().getString(R.string.pay_model_phone_vip));
        } else {
          adapter.dialog.payModelsName.setText(adapter.dialog.activity.getResources().getString(R.string.pay_model_phone));
        }
      } else if (adapter.dialog.products.get(adapter.dialog.selectedIndex) != null && adapter.dialog.products.get(adapter.dialog.selectedIndex)
          .getOrderType() != null && adapter.dialog.products.get(adapter.dialog.selectedIndex).getOrderType().contains("2")) {
        adapter.dialog.payType = PayType.Ali;
        adapter.dialog.stepOneBuyBtn.setClickable(false);
        adapter.dialog.phonePayLayout.setVisibility(View.GONE);
        adapter.dialog.phoneDivider.setVisibility(View.GONE);
        adapter.dialog.payModelsName.setVisibility(View.GONE);
        adapter.dialog.phonePayContent.setText(adapter.dialog.activity.getResources().getString(R.string.alipay));
      }
      // Makes the list rebind its rows after the selection changed.
      adapter.notifyDataSetChanged();
    }
  }
}
