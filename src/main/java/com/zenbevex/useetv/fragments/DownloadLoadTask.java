/*
 * Loads the download info text off the main thread through loadInfoText, then shows it in
 * infoTextView on the main thread, skipping the update when rootView is already null.
 */
package com.zenbevex.useetv.fragments;

import android.os.AsyncTask;

class DownloadLoadTask extends AsyncTask<String, String, String> {
	final DownloadNewFragment downloadFragment;
	
	DownloadLoadTask(DownloadNewFragment fragment)
	{
		super();
		
		downloadFragment = fragment;
	}
	
	protected String doInBackground(String... params) {
		return downloadFragment.loadInfoText();
	}

	protected void onPostExecute(String p) {
		if (downloadFragment.rootView != null) {
			downloadFragment.infoTextView.setText(p);
			super.onPostExecute(p);
		}
	}
}
