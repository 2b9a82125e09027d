/*
 * Handles taps on TVOD search results. A logged-out user gets the SignOutDialog instead. For a
 * logged-in user, the prevue at the tapped position starts a TVOD query by id, and positions with
 * no prevue are skipped.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.servicesdk.search.PrevueInfo;

class TvodItemClickListener implements AdapterView.OnItemClickListener {
    final SearchTvodFragment fragment;

    TvodItemClickListener(SearchTvodFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The login check comes first, so no lookup is made while logged out.
        if(!this.fragment.baseHelper.isLoggedIn()) {
            SignOutDialog.show(this.fragment.activity);
        }
        else {
            PrevueInfo prevue = this.fragment.searchService.getPrevue(position);
            if(prevue != null) {
                this.fragment.queryTvodById(prevue);
            }
        }

    }
}
