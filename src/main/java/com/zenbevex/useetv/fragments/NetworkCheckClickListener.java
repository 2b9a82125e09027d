/*
 * Download button handler for DetilMovieNewFragment that checks the active network before
 * downloading. On a mobile connection it asks for confirmation in a dialog that cannot be
 * cancelled, and ConfirmDialogClickListener handles the confirm button together with the clicked
 * view. On WIFI it opens a DownloadPopupWindow at the view with the movie's name, download URL and
 * extra params. It does nothing unless the fragment is ready and downloads are allowed.
 */
package com.zenbevex.useetv.fragments;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.popup.DownloadPopupWindow;
import com.zenbevex.useetv.R;

class NetworkCheckClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;

    NetworkCheckClickListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        if (this.fragment.ready && this.fragment.downloadAllowed) {
            NetworkInfo networkinfo = ((ConnectivityManager) this.fragment.getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
            // With no active network, or a type other than mobile or WIFI, the click is ignored
            // without feedback.
            if (networkinfo != null) {
                String networkType = networkinfo.getTypeName();
                if (networkType.equalsIgnoreCase("mobile")) {
                    CommonDialog dialog = new CommonDialog(this.fragment.getActivity());
                    // Both cancel flags are off, so only the confirm or cancel button can close
                    // the dialog.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitle(R.string.change_confirm);
                    dialog.setMessage(R.string.permit_2G_3G_network_download_confirm);
                    dialog.setPositiveButton(R.string.confirm, new ConfirmDialogClickListener(this, view));
                    dialog.setNegativeButton(R.string.common_cancel, null);
                    dialog.show();
                } else if (networkType.equalsIgnoreCase("WIFI")) {
                    new DownloadPopupWindow(this.fragment.getActivity(), this.fragment.getMovie().getAssetName(), this.fragment.getMovie().getDownloadUrl(), this.fragment.getMovie().getExtraParams(), this.fragment.dataCallback).showAtAnchor(view);
                }
            }
        }
    }
}
