/*
 * Dialog button handler that starts payment for the product selected in the host's dialog,
 * whichever button was pressed. Alipay creates a trade order, and phone payment starts an EPGPAY
 * purchase. Unlike PayConfirmClickListener, it does not dismiss the order dialog.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.payment.PayManager;

class PayChannelClickListener implements DialogInterface.OnClickListener {
	
	final OrderConfirmListener host;

	PayChannelClickListener(OrderConfirmListener host) {
		this.host = host;
	}

	public void onClick(DialogInterface dialog, int which){
	
					// Any other pay type, including none chosen, does nothing.
					if (host.dialog.payType == PayType.Ali) {
						host.dialog.createTradeOrder();
					} else if (host.dialog.payType == PayType.Phone) {
						PayManager mPayManager = new PayManager();
						mPayManager.setPayType(com.talletia.iptvclient.android.baseclient.payment.PayType.EPGPAY);
						// 購買類型為"0"且產品編碼在 monthProductId 中時
						if ("0".equals(host.dialog.products.get(host.dialog.selectedIndex).getPurchaseType())
								&& host.dialog.monthProductId.contains(host.dialog.products.get(host.dialog.selectedIndex)
										.getProductCode())) {
							mPayManager.startPurchase(host.dialog.products.get(host.dialog.selectedIndex),host.dialog.activity,host.dialog.callback, host.dialog.contentTypeName,host.dialog.extraInfo,host.dialog.extraParam, true,host.dialog.anchorView);
						} else {
							mPayManager.startPurchase(host.dialog.products.get(host.dialog.selectedIndex),host.dialog.activity,host.dialog.callback, host.dialog.contentTypeName,host.dialog.extraInfo,host.dialog.extraParam, false,host.dialog.anchorView);
						}
					}
				
			
		
	}

}
