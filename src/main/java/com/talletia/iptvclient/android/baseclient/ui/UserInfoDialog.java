/*
 * Shows an Ok/Cancel alert that greets the stored user by name. The two buttons go to a
 * PopupCallback through ConfirmDialogListener and CancelDialogListener.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

/**
 * 提示弹出框
 */
public class UserInfoDialog {

	public Context context;
	public PopupCallback callback;

	/**
	 * This is a default only, because show() overwrites it with the stored user name every time.
	 */
	public String userName = "用户昵称";
	/**
	 * Despite its name, this text becomes the dialog message, not the dialog title.
	 */
	public String title = "提示信息：";

	public UserInfoDialog(Context context, String title, PopupCallback callback) {
		this.context = context;
		this.callback = callback;
		this.title = title;
	}

	public void show() {
		this.userName = AccessLocalInfo.getUserInfoValueDirectly("UserName");
		AlertDialog mDialog = new AlertDialog.Builder(context).create();
		mDialog.setTitle("hi, " + this.userName + ":");
		mDialog.setMessage(this.title);
		mDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
				new ConfirmDialogListener(this, mDialog));
		mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
				new CancelDialogListener(this));
		mDialog.show();
		// The window width is changed after show() and is fixed at 600 whatever the screen size.
		WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
		layoutParams.width = 600;
		mDialog.getWindow().setAttributes(layoutParams);
	}

}
