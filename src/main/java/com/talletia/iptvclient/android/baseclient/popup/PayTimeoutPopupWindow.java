/*
 * Shows a bottom popup built from the pay timeout layout, with confirm and cancel buttons. The
 * constructor inflates and configures the window, finds the two text views, and then attaches
 * ConfirmDialogOkListener and ConfirmDialogDismissListener to them. While shown it dims a
 * FragmentActivity host to half opacity, and dismiss restores full opacity before closing.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;

public class PayTimeoutPopupWindow extends PopupWindow {

	private Context context;

	private View contentView;

	private TextView cancelText;

	private TextView confirmText;

	PayTimeoutListener listener;

	public PayTimeoutPopupWindow(Context context, PayTimeoutListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pay_timeout_try_again, null);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background is set so that outside taps can close the popup together with
		// setOutsideTouchable.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

		// The views must be found before bindListeners sets their click handlers, or those calls
		// would hit null fields.
		initViews();
		bindListeners();
	}

	private void initViews() {
		confirmText = (TextView) contentView.findViewById(R.id.txtview_confirm);
		cancelText = (TextView) contentView.findViewById(R.id.txtview_cancel);
	}

	private void bindListeners() {
		cancelText.setOnClickListener(new ConfirmDialogDismissListener(this));
		confirmText.setOnClickListener(new ConfirmDialogOkListener(this));
	}

	public void showAt(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// Only a FragmentActivity host is dimmed; any other context shows the popup without
		// dimming.
		if (context instanceof FragmentActivity) {
			WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow()
					.getAttributes();
			lp.alpha = 0.5f;
			((FragmentActivity) context).getWindow().setAttributes(lp);
		}
	}

	@Override
	public void dismiss() {
		// Reset before closing so the host window does not stay dimmed after the popup goes away.
		if (context instanceof FragmentActivity) {
			WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow()
					.getAttributes();
			lp.alpha = 1f;
			((FragmentActivity) context).getWindow().setAttributes(lp);
		}
		super.dismiss();
	}

}
