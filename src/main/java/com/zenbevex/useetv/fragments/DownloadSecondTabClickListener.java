/*
 * Works like the first-tab listener but for page 1: it switches the pager there, refreshes that
 * page with updateItem(0, "") and syncs select-all with its isAllSelected.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class    DownloadSecondTabClickListener
    implements android.view.View.OnClickListener
{
    final DownloadNewFragment fragment;

    DownloadSecondTabClickListener(DownloadNewFragment downloadnewfragment)
    {
        fragment = downloadnewfragment;
    }

    @Override
    public void onClick(View view)
    {
        // The 200 ms gate shares lastTabClickTime with the first-tab listener, so a quick tap on
        // either tab right after a switch is dropped.
        if(System.currentTimeMillis() - fragment.lastTabClickTime >= 200L)
        {
            fragment.viewPager.setCurrentItem(1);
            fragment.lastTabClickTime = System.currentTimeMillis();
            ((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).updateItem(0, "");
            if(((DownloadBaseFragment)fragment.pageFragments.get(fragment.viewPager.getCurrentItem())).isAllSelected())
                fragment.updateSelectAllState(true);
            else
                fragment.updateSelectAllState(false);
        }
    }
}
