/*
 * Handles the outcome of an account request made from a profile screen. The progress dialog is
 * closed first. A result code of zero clears the pending account and code, reloads the account
 * info, refreshes the DLNA manager and shows a success toast. Any other code shows a failure toast
 * and writes a debug log line. A null response only closes the dialog.
 */
package com.zenbevex.useetv.fragments;

import android.widget.Toast;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.auth.AuthResultListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;

class AccountInfoCallback implements AuthResultListener {
   final ProfileLoadListener fragment;

   AccountInfoCallback(ProfileLoadListener fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResult(Response rsp) {
       this.fragment.owner.fragment.progressDialog.dismiss();
       if (rsp != null) {
           // The numeric result code is turned into a string so that success is checked against
           // "0"; the failure branch parses it back to an int for the error mapper.
           String code = String.valueOf(rsp.getResultCode());
           String errorMsg = rsp.getErrorMsg();
           if (code.equals("0")) {
               // Both pending values are emptied only on success; a failed attempt leaves them as
               // they were.
               this.fragment.owner.fragment.accountManager.setPendingAccount("");
               fragment.owner.fragment.accountManager.setPendingCode("");
               this.fragment.owner.fragment.refreshAccountInfo();
               DlnaManager.getInstance().refresh();
               Toast.makeText(fragment.owner.fragment.getActivity(), R.string.account_info_regsit_success, Toast.LENGTH_LONG).show();
           } else {
               String errorType = ErrorCodeMapper.getErrorMessage(errorMsg, Integer.parseInt(code));
               // The failure text is the localized failure string, then a comma, then the mapped
               // message, e.g. "<failure>,<mapped text>".
               String errorMessage = ((this.fragment.owner.fragment.getResources().getString(R.string.account_info_regsit_failture) + ",") + errorType);
               Toast.makeText(fragment.owner.fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
               Logger.debug("AccountInfoFragment", "resultCode:" + code + "errormsg:" + errorMsg);
           }
       }
   }
}
