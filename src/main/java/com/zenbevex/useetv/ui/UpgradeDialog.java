package com.zenbevex.useetv.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Upgrade prompt built from a given layout and the ids of its views. Without a cancel button it
 * cannot be dismissed, so the user must take the upgrade.
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {
	private final TextView titleView;
	private final TextView versionView;
	private final TextView contentView;
	private final Button confirmButton;
	private final Button cancelButton;
	private final View versionLayout;
	private final boolean cancelable;
	private final UpgradeDialogListener listener;

	public UpgradeDialog(Context context, int theme, int layoutId, int titleId, int versionId, int confirmId,
			int cancelId, int contentId, int versionLayoutId, boolean cancelable, UpgradeDialogListener listener) {
		super(context, theme);
		setContentView(layoutId);
		this.titleView = (TextView) findViewById(titleId);
		this.versionView = (TextView) findViewById(versionId);
		this.confirmButton = (Button) findViewById(confirmId);
		this.cancelButton = (Button) findViewById(cancelId);
		this.contentView = (TextView) findViewById(contentId);
		this.versionLayout = findViewById(versionLayoutId);
		this.cancelable = cancelable;
		this.listener = listener;
		setCancelable(cancelable);
		setCanceledOnTouchOutside(false);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void showContent(String title, String version, String content, String confirmText, String cancelText) {
		titleView.setText(title);
		versionView.setText(version);
		versionView.setVisibility(TextUtils.isEmpty(version) ? View.GONE : View.VISIBLE);
		versionLayout.setVisibility(View.VISIBLE);
		contentView.setText(content);
		confirmButton.setText(confirmText);
		cancelButton.setText(cancelText);
		cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v == confirmButton) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
