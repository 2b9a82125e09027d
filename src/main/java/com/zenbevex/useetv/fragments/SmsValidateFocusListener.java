/*
 * Shows the code-clear icon of SMSValidateLoginFragment when the code input gains focus with text
 * in it; on losing focus it runs the code check and hides the icon.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

/**
 * OnFocusChangeListener for SMSValidateLoginFragment.
 */
class SmsValidateFocusListener implements View.OnFocusChangeListener {
    final SMSValidateLoginFragment fragment;

    SmsValidateFocusListener(SMSValidateLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean gainFocus) {
        // Gaining focus with an empty input leaves the icon as it was.
        if (gainFocus) {
            if (!StringUtils.isEmpty(fragment.codeInput.getText().toString())) {
                fragment.clearCodeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.isCodeValid();
            fragment.clearCodeIcon.setVisibility(View.GONE);
        }
    }
}
