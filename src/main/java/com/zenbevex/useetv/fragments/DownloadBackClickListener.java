/*
 * Closes the drawer menu when tapped; the download fragment's host activity must be a
 * MainActivityNew, or the cast throws ClassCastException.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class    DownloadBackClickListener
    implements android.view.View.OnClickListener
{
    final DownloadNewFragment fragment;

    DownloadBackClickListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onClick(View view)
    {
        ((MainActivityNew)fragment.getActivity()).hideDrawerMenu();
    }
}
