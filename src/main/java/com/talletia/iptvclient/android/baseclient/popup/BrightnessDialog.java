/*
 * Frameless dialog that shows a brightness level as a progress bar. The constructor sets the
 * layout before initViews looks up the bar, and setBrightness clamps its input to the 0 to 100
 * range before drawing it.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class BrightnessDialog extends Dialog {

	private ProgressBar progressBar;

	public BrightnessDialog(Context context) {
		super(context, R.style.dialog_noframe);
		setContentView(R.layout.bright_control_dialog);
		initViews();
	}

	public void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.bright_dialog_progress);
		DisplayHelper.adaptView(findViewById(R.id.bright_contrlo_1));
		DisplayHelper.adaptView(findViewById(R.id.bright_mute));
		DisplayHelper.adaptView(findViewById(R.id.bright_contrlo_2));
		DisplayHelper.adaptView(findViewById(R.id.bright_dialog_progress));
	}

	/**
	 * 设置亮度
	 */
	public void setBrightness(int brightness) {
		// Values above 100 show as 100 and values below 1 show as 0, so 150 gives 100, 0 or -3
		// gives 0, and 42 stays 42.
		if (brightness > 100) {
			progressBar.setProgress(100);
		} else if (brightness < 1) {
			progressBar.setProgress(0);
		} else {
			progressBar.setProgress(brightness);
		}
	}
}
