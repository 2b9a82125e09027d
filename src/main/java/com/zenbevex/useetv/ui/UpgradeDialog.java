/*
 * Shows an upgrade prompt whose view ids come in through the constructor. showContent fills in the
 * title, optional summary and details, wires both buttons to onClick and shows the dialog. onClick
 * closes the dialog and passes the choice to the listener.
 */
package com.zenbevex.useetv.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The upgrade offer: the new version, what it brings, a confirm button and, when the upgrade is
 * optional, a cancel button. It can't be dismissed otherwise, so the listener always hears back.
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {
	private final int titleId;
	private final int allContentId;
	private final int confirmId;
	private final int cancelId;
	private final int contentId;
	private final boolean optional;
	private final UpgradeDialogListener listener;

	public UpgradeDialog(Context context, int theme, int layout, int titleId, int allContentId,
			int confirmId, int cancelId, int contentId, int versionLayoutId, boolean optional,
			UpgradeDialogListener listener) {
		super(context, theme);
		// The content view is set here so that the findViewById calls in showContent can find the
		// ids passed in below.
		setContentView(layout);
		this.titleId = titleId;
		this.allContentId = allContentId;
		this.confirmId = confirmId;
		this.cancelId = cancelId;
		this.contentId = contentId;
		this.optional = optional;
		this.listener = listener;
	}

	public void showContent(String title, String allContent, String content, String confirmText,
			String cancelText) {
		((TextView) findViewById(titleId)).setText(title);
		TextView allContentView = (TextView) findViewById(allContentId);
		allContentView.setText(allContent);
		// A null or empty summary hides its view instead of leaving a blank gap.
		allContentView.setVisibility(TextUtils.isEmpty(allContent) ? View.GONE : View.VISIBLE);
		((TextView) findViewById(contentId)).setText(content);
		TextView confirm = (TextView) findViewById(confirmId);
		confirm.setText(confirmText);
		confirm.setOnClickListener(this);
		TextView cancel = (TextView) findViewById(cancelId);
		cancel.setText(cancelText);
		cancel.setOnClickListener(this);
		// The cancel button still gets the click listener, but it stays hidden when the upgrade is
		// mandatory.
		cancel.setVisibility(optional ? View.VISIBLE : View.GONE);
		setCancelable(false);
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Any button other than confirm, including cancel, ends in onCancel. The dialog is
		// dismissed before either call.
		if (v.getId() == confirmId) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
