/*
 * Schedule row click handler. It plays the item when its subtitle is "now", shows an unavailable
 * toast for "no_exist", and otherwise tells the user the program is about to play.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

class TvLiveItemClickListener implements AdapterView.OnItemClickListener {
    private final TvLiveFragment tvLiveFragment;

    TvLiveItemClickListener(TvLiveFragment tvLiveFragment) {
        this.tvLiveFragment = tvLiveFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // equals is called on the subtitle, so each row's subtitle must be set; position indexes
        // programItems directly.
        if(tvLiveFragment.programItems.get(position).getSubtitle().equals("now")){

            tvLiveFragment.onItemPlay();

        }else if(tvLiveFragment.programItems.get(position).getSubtitle().equals("no_exist")){

            ToastNotifier.getInstance().showMessage(R.string.item_not_available);

        }else {

            ToastNotifier.getInstance().showMessage(R.string.the_program_is_about_to_play);

        }

    }
}
