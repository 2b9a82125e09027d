/*
 * Reads three password fields, validates them and sends the change through UserOperations while a
 * progress dialog is up. Each validate method trims its field into the matching String field and
 * shows or clears that field's error through check. The listeners built in onCreate are handed
 * this activity and reach these package-private methods. changePassword sends the stored
 * oldPassword and newPassword, so validation has to run before it.
 */
package com.zenbevex.useetv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.servicesdk.user.UserOperations;

/**
 * Changes the logged-in user's password: the old one, the new one twice (6 to 16 letters, digits
 * or underscores, as at registration); the portal checks the old one.
 */
public class UserChangePasswordActivity extends Activity {
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	/**
	 * Empty until the matching validate method runs; changePassword sends these stored values, not
	 * the live field text.
	 */
	String oldPassword = "";
	String newPassword = "";
	String confirmPassword = "";
	ProgressDialog progressDialog;
	private AppPreferences preferences;

	public static void launchFrom(Activity activity) {
		activity.startActivity(new Intent(activity, UserChangePasswordActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_change_password);
		preferences = new AppPreferences(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loginProgressTxt));
		oldPasswordInput = (EditText) findViewById(R.id.change_password_old);
		newPasswordInput = (EditText) findViewById(R.id.change_password_new);
		confirmPasswordInput = (EditText) findViewById(R.id.change_password_confirm);
		oldPasswordInput.setOnFocusChangeListener(new PasswordFocusValidator(this));
		newPasswordInput.setOnFocusChangeListener(new PasswordFocusListenerB(this));
		confirmPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		findViewById(R.id.change_password_old_clear).setOnClickListener(new ClearConfirmFieldListener(this));
		findViewById(R.id.change_password_new_clear).setOnClickListener(new ClearPasswordFieldListener(this));
		findViewById(R.id.change_password_confirm_clear).setOnClickListener(new ClearPasswordClickListener(this));
		findViewById(R.id.change_password_submit).setOnClickListener(new PasswordSubmitClickListener(this));
		findViewById(R.id.change_password_cancel).setOnClickListener(new PasswordCancelClickListener(this));
	}

	@Override
	protected void onDestroy() {
		progressDialog.dismiss();
		super.onDestroy();
	}

	boolean validateOldPassword() {
		oldPassword = oldPasswordInput.getText().toString().trim();
		return check(oldPasswordInput, oldPassword.length() > 0, R.string.newPwd4);
	}

	boolean validateNewPassword() {
		newPassword = newPasswordInput.getText().toString().trim();
		// && stops at the first failed rule, so only that rule's message shows: "abc" passes the
		// first two rules and fails the length rule with newPwd2, while "ab-c" stops at
		// onlyLetterAndNum1.
		return check(newPasswordInput, newPassword.length() > 0, R.string.newPwd4)
				&& check(newPasswordInput, newPassword.matches("^[a-zA-Z0-9_]*$"), R.string.onlyLetterAndNum1)
				&& check(newPasswordInput, newPassword.length() >= 6 && newPassword.length() <= 16, R.string.newPwd2);
	}

	boolean validateConfirmPassword() {
		confirmPassword = confirmPasswordInput.getText().toString().trim();
		// Compares with newPassword as last stored by validateNewPassword, so the new field has to
		// be validated first for this check to see its current text.
		return check(confirmPasswordInput, confirmPassword.equals(newPassword), R.string.againPwd2);
	}

	private boolean check(EditText input, boolean valid, int messageId) {
		// A null error clears any message left on this field by an earlier failed check.
		input.setError(valid ? null : getString(messageId));
		return valid;
	}

	void changePassword() {
		// Shown before the request goes out; the callback is handed this activity and receives the
		// portal's reply.
		progressDialog.show();
		new UserOperations().changePasswordByBms(preferences.getUserName(), oldPassword, newPassword, "",
				new ChangePasswordResultCallback(this));
	}

	void saveNewPasswordIfRemembered() {
		// The stored password is overwritten only when remember is on, which keeps a remembered
		// login in step with the new password.
		if (preferences.isRemember()) {
			preferences.setPassword(newPassword);
		}
	}

	void showErrorDialog(String message) {
		// Not cancelable, so only the OK button closes it, through PasswordDialogFinishListener.
		new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.ok, new PasswordDialogFinishListener(this)).show();
	}
}
