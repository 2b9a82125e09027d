package com.zenbevex.useetv.fragments;

import android.os.AsyncTask;

/**
 * Builds the storage line of DownloadedTVSeriesFragment off the UI thread and shows it in its
 * download_info text.
 */
class StorageInfoTask extends AsyncTask<String, String, String> {
    final DownloadedTVSeriesFragment fragment;

    StorageInfoTask(DownloadedTVSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(String... params) {
        return fragment.getStorageText();
    }

    @Override
    protected void onPostExecute(String text) {
        if (fragment.countText != null) {
            fragment.countText.setText(text);
        }
    }
}
