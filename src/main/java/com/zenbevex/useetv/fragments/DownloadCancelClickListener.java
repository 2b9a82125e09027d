/*
 * Leaves edit mode on the download screen when tapped, by calling setEditMode(false) on the
 * fragment passed in.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class  DownloadCancelClickListener
    implements android.view.View.OnClickListener
{
    final DownloadNewFragment fragment;

    DownloadCancelClickListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.setEditMode(false);
    }
}
