/*
 * Checks and submits a new nickname from the change-nickname screen. The click copies the input
 * into the fragment's nickname and rejects bad input with a long toast. It then hides the
 * keyboard, shows a loading dialog and stores a ProgramInfo holding the user ID, token and
 * nickname in the fragment's userInfo. Last, it starts a worker thread that submits that object.
 */
package com.zenbevex.useetv.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.ProgramInfo;

class NicknameSubmitListener implements OnClickListener {
	final AccountChangeNicknameFragment fragment;

	NicknameSubmitListener(final AccountChangeNicknameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// check if the nickname is valid
		fragment.nickname = fragment.nicknameInput.getText().toString();
		// Checks run in order: empty, then characters, then length. Allowed characters are ASCII
		// letters, digits, underscore and CJK ideographs U+4E00 to U+9FA5. So "tom_01" passes,
		// "tom 01" fails on the space, and a valid 21-character name still fails the length check.
		if (StringUtils.isEmpty(fragment.nickname)) {
			Toast.makeText(fragment.getActivity(),
					R.string.changeNicknameEmpty, Toast.LENGTH_LONG).show();
			return;
		} else if (!fragment.nickname.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]+$")) {
			Toast.makeText(fragment.getActivity(),
					R.string.changeNicknameIllegal, Toast.LENGTH_LONG).show();
			return;
		} else if (fragment.nickname.length() > 20) {
			Toast.makeText(fragment.getActivity(),
					R.string.chengeNicknameTooLong, Toast.LENGTH_LONG).show();
			return;
		}

		// hide keyboard
		InputMethodManager imm = (InputMethodManager) fragment.nicknameInput
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(
					fragment.nicknameInput.getApplicationWindowToken(), 0);
		}

		// show loading data dialog
		if (fragment.loadingDialog == null) {
			// The dialog is created on the first click only and shown again on later ones;
			// setCancelable lets the user dismiss it with back.
			fragment.loadingDialog = ProgressDialog.show(
					fragment.getActivity(), "",
					fragment.getResources().getString(R.string.loading));
		}
		fragment.loadingDialog.setCancelable(true);
		fragment.loadingDialog.show();

		ProgramInfo userInfo = new ProgramInfo();
		userInfo.setDuration("1");
		userInfo.setUrl(AccessLocalInfo
				.getUserInfoValueDirectly("UserID"));
		userInfo.setSummary(AccessLocalInfo
				.getUserInfoValueDirectly("UserToken"));
		userInfo.setType(fragment.nickname);
		Logger.debug("AccountChangeNicknameFragment",
				"UserID=" + userInfo.getUrl() + "nickname="
						+ userInfo.getType());
		// The worker thread reads userInfo from the fragment, so it must be stored before the
		// thread is started.
		fragment.userInfo = userInfo;
		// change the nickname on a worker thread
		NicknameUpdateThread thread = new NicknameUpdateThread(this);
		thread.start();
	}
}
