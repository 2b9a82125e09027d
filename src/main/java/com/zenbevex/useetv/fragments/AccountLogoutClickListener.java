/*
 * Handles a click on the account info page's logout control by logging it and asking the parent
 * account fragment to show its login progress.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class AccountLogoutClickListener implements View.OnClickListener {
    final AccountInfoFragment accountInfoFragment;

    AccountLogoutClickListener(AccountInfoFragment fragment) {
        accountInfoFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The parent fragment must be an AccountNewFragment, or the cast on the next line throws
        // ClassCastException.
        Logger.debug("AccountInfoFragment", "Alex ((AccountNewFragment) getParentFragment()).startLogOut()");
        ((AccountNewFragment) accountInfoFragment.getParentFragment()).showLoginProgress();
    }
}
