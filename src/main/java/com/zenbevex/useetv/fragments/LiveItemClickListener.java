/*
 * Opens the channel detail screen when a live search result is tapped, using the channel at the
 * tapped position. When floatDialogFlag is "1", the popup activity shows it. Otherwise the main
 * activity shows it with its column. Fast repeat clicks and missing channels are ignored.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.servicesdk.search.ChannelInfo;

class LiveItemClickListener implements AdapterView.OnItemClickListener {
    final SearchLiveFragment fragment;

    LiveItemClickListener(SearchLiveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelInfo channel = this.fragment.liveSearcher.getChannel(position);
        if(!this.fragment.isFastClick() && channel != null) {
            String channelCode = channel.getChannelCode();
            String channelName = channel.getChannelName();
            // The early return stops the popup case from also opening the detail in the main
            // activity, even when popupActivity is null.
            if(this.fragment.floatDialogFlag != null && this.fragment.floatDialogFlag.equals("1")) {
                if(this.fragment.popupActivity != null) {
                    this.fragment.popupActivity.showDetilTvFragment(channelCode, channelName);
                }

                return;
            }

            if(this.fragment.mainActivity != null) {
                this.fragment.mainActivity.showDetilTvFragmentWithColumn(channelCode, channelName);
            }
        }

    }
}
