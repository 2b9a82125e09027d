/*
 * Restores the renderer popup's idle header on the main thread. It reacts only to message 1,
 * setting the "search and select" hint text, its color and the right-arrow icon. This undoes the
 * "searching" state that RefreshClickListener sets. Every other message is passed to Handler
 * unchanged.
 */
package com.zenbevex.useetv;

import android.os.Handler;
import android.os.Message;

class StatusHintHandler extends Handler {
    final DmrSelectPopup dlnaController;

    StatusHintHandler(DmrSelectPopup dlnaController) {
        this.dlnaController = dlnaController;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.dlnaController.titleText.setText(this.dlnaController.context.getResources().getString(R.string.search_and_select_media_sharing_on_your_tv));
                this.dlnaController.titleText.setTextColor(this.dlnaController.context.getResources().getColor(R.color.dlna_search_hint_text));
                this.dlnaController.arrowImage.setBackground(this.dlnaController.context.getResources().getDrawable(R.drawable.cloudcast_selector_right));
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
