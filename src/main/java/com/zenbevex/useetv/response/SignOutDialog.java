package com.zenbevex.useetv.response;

import android.content.Context;
import android.util.Log;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;

public class SignOutDialog {
  public static void show(Context context) {
    try {
      // Confirming runs PopupCallback.onConfirm, which opens the login popup. Any exception while
      // building the dialog or reading its strings is only logged.
      ConfirmDialog dialog = new ConfirmDialog(context, R.style.Theme_Dialog, R.layout.view_confirm_dialog,
              0, R.id.title, R.id.left, R.id.right, R.id.content, new PopupCallback(context));

      dialog.setTitleText(context.getString(R.string.sign_out));
      dialog.setMessageText(context.getString(R.string.confirm_unbinding));
      dialog.setPositiveText(context.getString(R.string.confirm));
      dialog.setNegativeText(context.getString(R.string.cancel));
    } catch (Exception ex) {
      Log.e("MainActivity", "Sign out Exception:" + ex.getMessage());
    }
  }
}
