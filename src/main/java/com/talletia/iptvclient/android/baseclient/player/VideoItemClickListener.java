package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of the value popup hands that value to the popup's listener.
 */
class VideoItemClickListener implements AdapterView.OnItemClickListener {

    final VideoSelectPopup popup;

    VideoItemClickListener(VideoSelectPopup popup) {
        this.popup = popup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.listener != null && position < popup.items.size()) {
            popup.listener.onValueSelected(popup.items.get(position));
        }
    }
}
