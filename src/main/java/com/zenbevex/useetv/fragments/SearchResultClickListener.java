/*
 * Opens the detail screen for the search result at the position captured when the listener was
 * made. Nothing happens while the fragment limits operations, or when no result exists at that
 * position. Unless the float-dialog flag is "1", the main activity opens the movie detail for
 * program type "1" and the series detail for any other type. With the flag "1", the popup activity
 * shows the movie detail.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.servicesdk.vod.ServiceInfo;

class SearchResultClickListener implements View.OnClickListener {
    final SearchVodFragment fragment;
    private int position;

    public SearchResultClickListener(SearchVodFragment searchvodfragment, int position) {
        super();
        fragment = searchvodfragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isOperationLimited()) {
            return;
        }
        ServiceInfo serviceinfo = fragment.searchService.getVodAt(position);
        if (serviceinfo != null) {
            String contentId = serviceinfo.getContentId();
            String programType = serviceinfo.getProgramType();
            // The series detail gets the same content id as a movie would, plus the series id.
            String seriesContentId = serviceinfo.getContentId();
            String seriesId = serviceinfo.getSeriesId();
            if (fragment.floatDialogFlag == null || !fragment.floatDialogFlag.equals("1")) {
                if (fragment.mainActivity != null) {
                    if (programType.equals("1"))
                        fragment.mainActivity.showDetilMovieFragmentFrom(contentId, fragment.getParentFragment());
                    else
                        fragment.mainActivity.showDetailSeriesFragmentFrom(seriesContentId, seriesId, fragment.getParentFragment());
                }
                return;
            }
            if (fragment.popupActivity != null) {
                fragment.popupActivity.showDetilMovieFragment(contentId);
                return;
            }
        }
    }
}
