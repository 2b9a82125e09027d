/*
 * Makes a tapped renderer the current DMR. It saves that renderer's UDN, redraws the list,
 * notifies the static listener and dismisses the popup 700 ms later.
 */
package com.zenbevex.useetv;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class DmrItemClickListener implements AdapterView.OnItemClickListener {
    final DmrSelectPopup dlnaController;

    DmrItemClickListener(DmrSelectPopup dlnaController) {
        this.dlnaController = dlnaController;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of dmrList, for example after the list was cleared by a refresh,
        // are ignored.
        if (this.dlnaController.dmrList.size() > position) {
            DMR dmr = this.dlnaController.dmrList.get(position);
            if (dmr != null) {
                DMR selectedDmr = DlnaManager.getInstance().selectDmr(dmr);
                // The UDN saved is the one from the DMR the manager returns, not the one from the
                // tapped item.
                this.dlnaController.loader.saveSelectedDmrUdn(selectedDmr.getUDN());
                this.dlnaController.adapter.notifyDataSetChanged();
                if (DmrSelectPopup.listener != null) {
                    DmrSelectPopup.listener.refresh();
                }
                // The 700 ms delay keeps the popup visible briefly so the updated selection is
                // seen before it closes.
                new Handler().postDelayed(new DismissDialogRunnable(this), 700L);
            }
        }
    }
}
