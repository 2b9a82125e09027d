package com.zenbevex.useetv;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.servicesdk.CrashLogManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/**
 * The settings of iptvclientsys.ini (HomePage and the others), one row each: tapping a value
 * edits it in place, Done or another row keeps it, and leaving the screen saves what changed.
 * Two buttons start and stop the capture of crash logs.
 */
public class ConfigureActivity extends Activity {
	private final List<String> keys = new ArrayList<String>();
	List<String> values = new ArrayList<String>();
	EditText currentEditText;
	TextView currentTextView;
	int currentIndex;
	boolean modified;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configure);
		LinearLayout rows = (LinearLayout) findViewById(R.id.configure_rows);
		Properties shipped = new Properties();
		try {
			InputStream in = getAssets().open("iptvclientsys.ini");
			shipped.load(in);
			in.close();
		} catch (Exception e) {
			// Without the shipped file there is nothing to list.
		}
		for (String key : new TreeSet<String>(shipped.stringPropertyNames())) {
			View row = getLayoutInflater().inflate(R.layout.configure_item, rows, false);
			((TextView) row.findViewById(R.id.configure_item_key)).setText(key);
			TextView value = (TextView) row.findViewById(R.id.configure_item_value);
			EditText editor = (EditText) row.findViewById(R.id.configure_item_editor);
			String current = ConfigManager.readConfigValue(key, shipped.getProperty(key));
			keys.add(key);
			values.add(current);
			value.setText(current);
			editor.setText(current);
			value.setOnClickListener(new EditTextClickListener(this, keys.size() - 1, editor));
			editor.setOnEditorActionListener(new EditorActionListener(this, keys.size() - 1));
			rows.addView(row);
		}
		findViewById(R.id.configure_catch_log_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CrashLogManager.getInstance().startService();
			}
		});
		findViewById(R.id.configure_catch_log_stop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CrashLogManager.getInstance().stopService();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// An editor still open counts as done.
		if (currentEditText != null && !currentEditText.getText().toString().equals(values.get(currentIndex))) {
			values.set(currentIndex, currentEditText.getText().toString());
			modified = true;
		}
		if (modified) {
			for (int i = 0; i < keys.size(); i++) {
				ConfigManager.saveConfigValue(keys.get(i), values.get(i));
			}
			modified = false;
		}
	}
}
