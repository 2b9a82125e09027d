/*
 * Makes the tapped renderer the current device. It stores its UDN in the user config, sets it in
 * DlnaManager, refreshes the current-device display and redraws the list.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class DmrItemClickListener implements AdapterView.OnItemClickListener {
    final STBMgrFragment stbFragment;
    DmrItemClickListener(STBMgrFragment stbMgrFragment) {
        this.stbFragment = stbMgrFragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Skips the click when dmrList is empty or the position is negative.
        if (stbFragment.dmrList.size() >= 1 && position >= 0) {

            // Indexes dmrList by the adapter's item id rather than by the raw position. The two
            // coincide only if the adapter returns positions as ids.
            int tempPos = (int) parent.getAdapter().getItemId(position);
            if (tempPos >= 0) {
                DMR dmr = stbFragment.dmrList.get(tempPos);
                if (dmr != null) {
                    Logger.debug("STBMgrFragment", "dmr mac = " + dmr.getMacAddress() + ",udn = " + dmr.getUDN());
                    // 设置UDN
                    stbFragment.userConfig.setStbUdn(dmr.getUDN());
                    DlnaManager.getInstance().setCurrentDmr(dmr);
                    stbFragment.updateCurrentDevice();
                    stbFragment.dmrAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
