/*
 * Turns numbered messages into updates on the download fragment, running them on the thread whose
 * Looper this handler was created on.
 */
package com.zenbevex.useetv.fragments;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

 class    DownloadHandler extends Handler
{
    final DownloadNewFragment fragment;

    DownloadHandler(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        Logger.debug("DownloadNewFragment", (new StringBuilder()).append("UI Handler receive msg.what=").append(message.what).toString());
        // 11 reloads the list. 12 ends a refresh: it dismisses loading, clears isRefreshing so the
        // refresh button works again, zeroes the selection, updates the tabs and leaves edit mode.
        // 13 and 14 only dismiss loading. Other codes are logged and ignored.
        switch(message.what)
        {
        case 11:
            fragment.updateDownloadList();
            break;
        case 12:
            fragment.dismissLoading();
            fragment.isRefreshing = false;
            fragment.setSelectedCount(0);
            fragment.updateTabs();
            fragment.setEditMode(false);
            break;
        case 13:
            Logger.debug("DownloadNewFragment", "DRM UPDATE SUCC, BEGIN TO PLAY");
            fragment.dismissLoading();
            break;
        case 14:
            fragment.dismissLoading();
            break;
        default:
            break;
        }
    }
}
