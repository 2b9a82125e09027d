/*
 * Dialog listener for the account bind click. Confirming shows a loading progress dialog on the
 * owner's fragment and sends an AuthInfoRequest with action type "0", the locally stored UserID
 * and UserToken, and auth info from the fragment's encryptAuth of the UserID. The raw reply goes
 * to an AccountInfoCallback built on this listener. Cancel does nothing, and no layout params are
 * supplied.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.auth.AuthInfoRequest;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;

class ProfileLoadListener implements DialogListener {
    final AccountBindClickListener owner;

    ProfileLoadListener(AccountBindClickListener accountBindClickListener) {
        owner = accountBindClickListener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onConfirm() {
        owner.fragment.progressDialog = ProgressDialog.show(owner.fragment.getActivity(), "", owner.fragment.getResources().getString(R.string.android_account_info_loading_title));
        // Because the dialog is cancelable, the user can dismiss it with back; the request started
        // below is not stopped by that here.
        owner.fragment.progressDialog.setCancelable(true);
        owner.fragment.progressDialog.show();
        AuthInfoRequest request = new AuthInfoRequest(AuthInfoRequest.getRequiredKeys());
        request.setActionType("0");
        // encryptAuth receives the UserID with an empty second argument.
        request.setAuthInfo(owner.fragment.encryptAuth(AccessLocalInfo.getUserInfoValueDirectly("UserID"), ""));
        request.setOttUserId(AccessLocalInfo.getUserInfoValueDirectly("UserID"));
        request.setUserToken(AccessLocalInfo.getUserInfoValueDirectly("UserToken"));
        request.setListener(new AccountInfoCallback(this));
        request.setRawMode(true);
        request.load();
    }
}
