/*
 * Handles a click on the back control of the SMS login validation screen: it hides the soft
 * keyboard from the clicked view's window if the input method is active, then pops the back stack
 * of the fragment's manager.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SMSValidateLoginBackClickListener implements View.OnClickListener
{
    final SMSValidateLoginFragment smsValidateLoginFragment;

    SMSValidateLoginBackClickListener(final SMSValidateLoginFragment smsValidateLoginFragment) {
        this.smsValidateLoginFragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        this.smsValidateLoginFragment.getFragmentManager().popBackStack();
    }
}
