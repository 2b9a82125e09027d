/*
 * Runs the owner's DRM initialisation on an AsyncTask worker thread and reports the outcome
 * through the owner's drmInitState field. doInBackground marks the state and calls InitDrm, where
 * 0 counts as success, and hands "succ" or "fail" to onPostExecute, which runs on the main thread
 * and writes the final state.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.os.AsyncTask;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class DrmInitTask extends AsyncTask<String, String, String> {
    final DownloadTaskMgr owner;

    DrmInitTask(DownloadTaskMgr owner) {
        this.owner = owner;
    }

    @Override
    protected String doInBackground(String... params) {
        // 2: 初始化中
        owner.drmInitState = 2;
        Logger.info("DownloadModule", "Drm begin to init independentedly");
        if (owner.drmManager.InitDrm() == 0) {
            return "succ";
        } else {
            return "fail";
        }

    }

    @Override
    protected void onPostExecute(String result) {
        // 3: 初始化成功, 1: 初始化失败
        if (result.equals("succ")) {
            Logger.info("DownloadModule", "Drm init succ");
            owner.drmInitState = 3;
        } else {
            Logger.error("DownloadModule", "Drm init fail");
            owner.drmInitState = 1;
        }
        super.onPostExecute(result);
    }
}
