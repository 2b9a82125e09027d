/*
 * Login button handler for SMS sign-in. It acts only when the phone number and code are valid and
 * the agreement box is checked. It then either shows a try-later toast while submitting is
 * blocked, or hides the soft keyboard and logs in through the fragment's loginController using the
 * stored auth code and encrypted token.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

class SmsLoginClickListener implements View.OnClickListener {
    final SMSValidateLoginFragment smsFragment;
    SmsLoginClickListener(SMSValidateLoginFragment fragment){
        smsFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Logger.debug(smsFragment.TAG, "login button clickable");
        //check phone number, auth code and login options
        if (smsFragment.isPhoneValid() && smsFragment.isCodeValid() && smsFragment.agreeCheckBox.isChecked()){
            if(!smsFragment.canSubmit){
                ToastNotifier.getInstance().showMessage(smsFragment.getString(R.string.login_later));
            }else{
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }

                // Both authCode and encryptToken must be non-empty. Otherwise nothing is sent and
                // canSubmit keeps its value, so the user can press again.
                if(!StringUtils.isEmpty(smsFragment.authCode) && !StringUtils.isEmpty(smsFragment.encryptToken)){
                    smsFragment.loginController.setSmsMode(true);
                    smsFragment.loginController.setEncryptToken(smsFragment.encryptToken);
                    smsFragment.loginController.setAuthCode(smsFragment.authCode);
                    smsFragment.loginController.loginWithCredentials(smsFragment.phoneNumber,"");
                    // Cleared after sending, so repeat clicks only show the login_later toast
                    // until canSubmit becomes true again.
                    smsFragment.canSubmit = false;
                }else{
                    Logger.info(smsFragment.TAG, "encriptToken or authcode is empty, please retry");
                }
            }
        }
    }
}
