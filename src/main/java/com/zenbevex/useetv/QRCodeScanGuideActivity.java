package com.zenbevex.useetv;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Explains the QR scan of a set-top box, then opens the scanner. The scanned text
 * ("stbid=...&deviceid=...", also as the query of a URL) goes back to the caller as extras of
 * the same names, with "result" holding the whole text; the "purpose" extra is handed back too.
 */
public class QRCodeScanGuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qrcode_scan_guide);
		findViewById(R.id.qrscanguide_scan).setOnClickListener(new QrGuideScanListener(this));
		findViewById(R.id.qrscanguide_close).setOnClickListener(new QrGuideCloseListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
			return;
		}
		String code = data.getStringExtra("result");
		Intent result = new Intent();
		result.putExtra("purpose", getIntent().getStringExtra("purpose"));
		result.putExtra("result", code);
		if (code != null) {
			Uri uri = Uri.parse(code.contains("?") ? code : "scan://qr/?" + code);
			for (String name : uri.getQueryParameterNames()) {
				result.putExtra(name, uri.getQueryParameter(name));
			}
		}
		setResult(RESULT_OK, result);
		finish();
	}
}
