/*
 * Keeps edit mode on and clears the select-all state. Then it calls setDeleteEnabled(false) on
 * every page in pageFragments, not only the visible one.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DownloadDeselectClickListener implements android.view.View.OnClickListener
{
    final DownloadNewFragment fragment;

    DownloadDeselectClickListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.setEditMode(true);
        fragment.updateSelectAllState(false);
        for(int i = 0; i < fragment.pageFragments.size(); i++)
            ((DownloadBaseFragment)fragment.pageFragments.get(i)).setDeleteEnabled(false);

    }
}
