/*
 * Provides a text-entry panel whose text is sent to the current DLNA renderer. onCreateView wires
 * the two buttons to listener objects built with this fragment, onStart focuses the field and
 * raises the soft keyboard, and onStop hides the keyboard again. sendInput passes only non-empty
 * text to DlnaManager.sendText.
 */
package com.zenbevex.useetv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.zenbevex.useetv.widget.DividerEditText;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

public class RemoteInputFragment extends Fragment {

	private Button sendButton;
	private Button enterButton;
	DividerEditText inputField;
	 
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Inflated with a null parent, so the container's layout parameters are not applied to
			// the root view.
			View view = inflater.inflate(R.layout.fragment_remote_input, null);
			sendButton = (Button) view.findViewById(R.id.input_send);
			enterButton = (Button) view.findViewById(R.id.input_enter);
			inputField = (DividerEditText) view.findViewById(R.id.input_edit);
			sendButton.setOnClickListener(new RemoteBackClickListener(this));
		
			enterButton.setOnClickListener(new RemoteSendClickListener(this));
			return view;
		}
		
		@Override
		public void onStart() {
			super.onStart();
			Activity parent = getActivity();
			// A detached fragment has no activity, and so no input method service to call.
			if (parent == null) {
				return;
			}
			// The focused input field receives the keyboard.
			inputField.requestFocus();
			InputMethodManager imm = (InputMethodManager) parent
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
		}

		@Override
		public void onStop() {
			Activity parent = getActivity();
			if (parent == null) {
				return;
			}
			InputMethodManager imm = (InputMethodManager) parent
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Any view attached to the window supplies a valid token; enterButton is used here.
			imm.hideSoftInputFromWindow(enterButton.getWindowToken(), 0);
			super.onStop();
		}
		
		/**
		 * Empty text is dropped without any call; a null argument throws NullPointerException.
		 */
		final void sendInput(String content) {
			if (content.length() == 0) {
				return;
			}

			DlnaManager.getInstance().sendText(content);
		}
	}
