/*
 * Opens a bottom popup menu on the account info screen with change password, delete account and
 * cancel options. The popup is stored in fragment.popupWindow so the option listeners, each built
 * with this listener, can reach it. While the popup shows, the window behind it is dimmed, and a
 * dismiss listener on the fragment takes over when it closes.
 */
package com.zenbevex.useetv.fragments;

import android.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbevex.useetv.R;

class AccountInfoMenuClickListener implements View.OnClickListener {
  final AccountInfoFragment fragment;
  
  AccountInfoMenuClickListener(AccountInfoFragment f)
  {
      fragment = f;
  }
  
  public void onClick(View option)
  {
     View popupView = LayoutInflater.from(fragment.getActivity())
              .inflate(R.layout.bottom_option_edit_password_delete_account, null);
      // The last argument makes the popup focusable, so it takes key and touch focus while shown.
      fragment.popupWindow = new PopupWindow(popupView,
              ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
      fragment.popupWindow.setTouchable(true);
      fragment.popupWindow.setTouchInterceptor(new NoOpTouchListener(this));
      fragment.popupWindow.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.bottom_options_popup_window_background));
      final TextView tv_change_pwd = (TextView) popupView.findViewById(R.id.tv_change_pwd);
      tv_change_pwd.setOnClickListener(new ChangePasswordClickListener(this));
      TextView tv_delete_account = (TextView) popupView.findViewById(R.id.tv_delete_account);
      tv_delete_account.setOnClickListener(new AccountDialogClickListener(this));
      TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
      tv_cancel.setOnClickListener(new DialogDismissListener(this));
      fragment.popupWindow.setAnimationStyle(R.style.AnimationPreview);
      // The popup is anchored to the clicked view's window and placed at the bottom with no
      // offset.
      fragment.popupWindow.showAtLocation(option, Gravity.BOTTOM, 0, 0);
      // Dimming runs right after showing. The dismiss listener is attached last, so it only
      // matters once the popup is on screen.
      fragment.setWindowAlpha(0.5f);
      fragment.popupWindow.setOnDismissListener(
        new AccountInfoDismissListener(fragment));
    }
}
