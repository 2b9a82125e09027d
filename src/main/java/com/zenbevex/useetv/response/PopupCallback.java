/*
 * Confirm handler for the sign-out dialog that opens the LoginFragment popup: MainActivityNew gets
 * startPopupForResult, any other Activity gets startPopup, and a non-activity context opens
 * nothing. Cancel does nothing and getLayoutParams returns null.
 */
package com.zenbevex.useetv.response;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.PopupActivity;
import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;

final class PopupCallback implements DialogListener {
  final Context context;

  PopupCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onConfirm() {
    if (context instanceof MainActivityNew) {
      PopupActivity.startPopupForResult((FragmentActivity) context, "LoginFragment");
    } else if (context instanceof Activity){
      PopupActivity.startPopup((Activity) context, "LoginFragment");
    }
  }

  @Override
  public void onCancel() {

  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return null;
  }
}
