/*
 * Moves the side bar layer in steps. params[0] is the pixel step per frame (negative closes,
 * positive opens), and params[1] is the target: 0 for open at slideThreshold, 1 for closed at 0.
 * The background loop publishes the step every 60 ms, each progress update shifts the margin on
 * the UI thread, and onPostExecute snaps to the exact end position. inSlideMode is set in the
 * background before that snap.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * AsyncTask to make the slide animation of side bar menu
 * 
 *
 */
class SlideAnimationTask extends AsyncTask<Integer, Integer, Integer> {
	final MainActivity activity;

	SlideAnimationTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		// Both branches compute slideThreshold / |step| rounded down. For example, a threshold of
		// 300 with step 120 gives 2 steps (240 px), and onPostExecute covers the remaining 60. A
		// threshold below the step gives no steps and only the final snap. A step of 0 throws
		// ArithmeticException.
		int times = this.activity.slideThreshold % Math.abs(params[0]) == 0 ? this.activity.slideThreshold / Math.abs(params[0])
				: this.activity.slideThreshold / Math.abs(params[0]);
		for (int i = 0; i < times; i++) {
			publishProgress(params[0]);
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
		if (params[1] == 0) {
			this.activity.inSlideMode = true;
		} else {
			this.activity.inSlideMode = false;
		}
		return params[1];
	}

	@Override
	protected void onPostExecute(Integer result) {
		RelativeLayout.LayoutParams layparam = (RelativeLayout.LayoutParams) this.activity.slideLayer.getLayoutParams();
		if (result == 0) {
			layparam.leftMargin = this.activity.slideThreshold;
		} else {
			layparam.leftMargin = 0;
		}
		this.activity.slideLayer.setLayoutParams(layparam);
	}

	@Override
	protected void onProgressUpdate(Integer... step) {
		RelativeLayout.LayoutParams layparam = (RelativeLayout.LayoutParams) this.activity.slideLayer.getLayoutParams();
		if (step[0] > 0) {
			// The left margin is kept at 0 or more, and the right margin is set to its negative.
			layparam.leftMargin = Math.max(layparam.leftMargin + step[0], 0);
			layparam.rightMargin = 0 - layparam.leftMargin;
			Log.v("MainActivity", "\ufffd\u01b6\ufffd\ufffd\ufffd" + step[0]);
		} else {
			layparam.leftMargin = Math.max(layparam.leftMargin + step[0], 0);
			layparam.rightMargin = 0 - layparam.leftMargin;
			Log.v("MainActivity", "\ufffd\u01b6\ufffd\ufffd\ufffd" + step[0]);
		}
		this.activity.slideLayer.setLayoutParams(layparam);

	}

}
