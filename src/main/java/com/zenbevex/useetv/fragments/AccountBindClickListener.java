/*
 * Handles the account bind button. If the fragment records a bound account, it prepares a confirm
 * dialog that names that account. Otherwise it opens the QR scan guide so the user can bind one.
 * The bound flag and nickname are read from the fragment at click time.
 */
package com.zenbevex.useetv.fragments;

import android.content.Intent;
import android.view.View;

import com.zenbevex.useetv.QRCodeScanGuideActivity;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;

class AccountBindClickListener implements View.OnClickListener {
    final AccountInfoFragment fragment;
    AccountBindClickListener(AccountInfoFragment f)
    {
        fragment = f;
    }
    
    public void onClick(View boundView)
    {
          if (fragment.bound) {
            // The confirm callback is a ProfileLoadListener built with this listener, which gives
            // it a route back to the fragment.
            ConfirmDialog confirmDialogBound = new ConfirmDialog(fragment.getActivity(),
                    R.style.ConfirmDialog, R.layout.bound_dialog_message,
                    0, R.id.tv_message_title, R.id.tv_message_content,
                    R.id.btn_okay, R.id.btn_cancel, new ProfileLoadListener(this));

            // The bound_bind_info string must hold a format placeholder, which is filled with the
            // fragment's nickname.
            String infoMessageBinded =
                String.format(fragment.getResources().getString(R.string.bound_bind_info), fragment.nickname);
            confirmDialogBound.setTitleText(fragment.getResources().getString(R.string.bound_bind));
            confirmDialogBound.setMessageText(
                infoMessageBinded);
            confirmDialogBound.setPositiveText(
                fragment.getResources().getString(R.string.bound_ok));
            confirmDialogBound.setNegativeText(
                fragment.getResources().getString(R.string.bound_cancel));
        } else {
            Intent toQR = new Intent(fragment.getActivity(), QRCodeScanGuideActivity.class);
            toQR.putExtra("purpose", "bindaccount");
            // The activity starts this, not the fragment, so the result for request code 0 reaches
            // the activity's onActivityResult.
            fragment.getActivity().startActivityForResult(toQR, 0);
        }
    }
}
