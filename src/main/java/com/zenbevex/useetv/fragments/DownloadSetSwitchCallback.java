package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.ui.SwitchCallback;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;

/**
 * Reacts to the network switch. Turning it on stores net permit 1 here, which is the opposite
 * polarity to the auto and Wi-Fi flags.
 */
class DownloadSetSwitchCallback implements SwitchCallback {
   final DownloadSetFragment fragment;

   DownloadSetSwitchCallback(DownloadSetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSwitchChanged(boolean checked) {
      if (checked) {
         DownloadSettings.getInstance().setNetPermit(1);
      } else {
         // Turning the switch off does not store anything directly. The dialog's two listeners
         // decide the outcome.
         CommonDialog dialog = new CommonDialog(this.fragment.getActivity());
         // The dialog cannot be dismissed by touching outside it or by pressing back, so the user
         // must pick one of the buttons.
         dialog.setCanceledOnTouchOutside(false);
         dialog.setCancelable(false);
         dialog.setTitle(2131427855);
         dialog.setMessage(2131427870);
         dialog.setPositiveButton(2131427737, new DisableOptionClickListener(this));
         dialog.setNegativeButton(2131427335, new EnableOptionClickListener(this));
         dialog.show();
      }
   }
}
