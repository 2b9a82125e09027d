/*
 * Starts a download refresh on tap unless isRefreshing is set; DownloadHandler clears that flag
 * when it gets message 12.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

 class DownloadRefreshClickListener implements android.view.View.OnClickListener
{
    final DownloadNewFragment fragment;

    DownloadRefreshClickListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onClick(View view)
    {
        if(!fragment.isRefreshing)
            fragment.refreshDownloads();
    }
}
