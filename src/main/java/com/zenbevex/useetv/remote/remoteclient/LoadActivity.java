/*
 * Splash screen that shows loading_view and, one second after onCreate or onRestart, runs a
 * LoadTimerTask. onStop cancels a pending timer, so leaving the screen early stops it, and
 * onRestart arms a fresh one.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;

public class LoadActivity extends Activity {
	Timer timer;

	void openMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_view);
		timer = new Timer();
		timer.schedule(new LoadTimerTask(this), 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		timer = new Timer();
		timer.schedule(new LoadTimerTask(this), 1000);
	}

	@Override
	public void onStop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onStop();
	}
}
