/*
 * Toggles select-all on the visible download page and starts or pauses that page's downloads to
 * match.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

 class  DownloadSelectClickListener
    implements android.view.View.OnClickListener
{
    final DownloadNewFragment fragment;

     DownloadSelectClickListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onClick(View view)
    {
        // A page whose downloading-task list is empty ignores the tap. If everything is selected,
        // select-all is cleared, delete is disabled and downloads pause. Otherwise everything is
        // selected, delete is enabled and downloads start.
        if(((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).getDownloadingTasks().size() != 0)
            if(((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).isAllSelected())
            {
                fragment.updateSelectAllState(false);
                ((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).setDeleteEnabled(false);
                ((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).pauseDownload();
            } else
            {
                fragment.updateSelectAllState(true);
                ((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).setDeleteEnabled(true);
                ((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).startDownload();
            }
    }
}
