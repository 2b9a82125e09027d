package com.zenbevex.useetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevex.useetv.app.BaseApp;
import com.zenbevex.useetv.upgrade.UpgradeChecker;
import com.zenbevex.useetv.upgrade.UpgradeListener;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;

/**
 * The launcher. Shows the splash while the upgrade check runs, then opens the first-run guide on
 * the first launch and the login screen after that. It stays open under them: the login screen
 * finishes it through currentInstance.
 */
public class Splashscreen extends Activity implements UpgradeListener {
	public static Splashscreen currentInstance;

	/** Goes back to the start, as when the login state is lost. */
	public static void launchFrom(Activity activity) {
		activity.startActivity(new Intent(activity, Splashscreen.class));
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentInstance = this;
		((BaseApp) getApplication()).registerActivity(this);
		setContentView(R.layout.splashscreen);
		UpgradeChecker.getInstance().init(this, this);
	}

	@Override
	public void onFinish() {
		AppPreferences prefs = new AppPreferences(this);
		if (prefs.isFirstLaunch()) {
			prefs.setFirstLaunch(false);
			startActivity(new Intent(this, LauncherPageActivity.class));
		} else {
			startActivity(new Intent(this, LoginDefaultActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((BaseApp) getApplication()).unregisterActivity(this);
		UpgradeChecker.getInstance().release();
	}
}
