/*
 * Reacts to the network download switch. Turning it on writes net permit 1 at once. Turning it off
 * writes nothing yet and shows a confirmation dialog; its confirm and cancel buttons are handled
 * by DisableOptionClickListener and EnableOptionClickListener.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.ui.SwitchCallback;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.zenbevex.useetv.R;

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
         CommonDialog dialog = new CommonDialog(this.fragment.getActivity());
         // The dialog can't be dismissed by an outside touch or by back, so it closes only through
         // one of its two buttons.
         dialog.setCanceledOnTouchOutside(false);
         dialog.setCancelable(false);
         dialog.setTitle(R.string.change_confirm);
         dialog.setMessage(R.string.permit_2G_3G_network_download_confirm);
         dialog.setPositiveButton(R.string.confirm, new DisableOptionClickListener(this));
         dialog.setNegativeButton(R.string.common_cancel, new EnableOptionClickListener(this));
         dialog.show();
      }
   }
}
