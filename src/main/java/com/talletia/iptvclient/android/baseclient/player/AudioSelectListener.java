/*
 * Applies an audio row chosen through an AssetListAdapter: it stores the row, maps it to a track
 * index, selects and commits that track, and moves the adapter highlight only when the commit
 * returns no error.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.telvinex.OSMPPlayer.VOOSMPType;

class AudioSelectListener implements ItemSelectionListener
{
    
    final AssetPopupWindow popup;
    
    AudioSelectListener(AssetPopupWindow popup)
    {
        this.popup = popup;
    }
    
    @Override
    public void onItemSelected(int index, View view)
    {
        if (popup.assetSelection == null)
            return;
        popup.audioSelectedIndex = index;
        // toTrackIndex converts the row back to a player track index, because unavailable tracks
        // have no row.
        popup.assetSelection
                .selectAsset(APPCommonPlayerAssetSelection.AssetType.Asset_Audio,
                        popup.toTrackIndex(APPCommonPlayerAssetSelection.AssetType.Asset_Audio, popup.audioSelectedIndex));
        
        if (popup.assetSelection.commitSelection() == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
        {
            popup.audioAdapter.setSelectedIndex(popup.audioSelectedIndex);
        }
    }
    
}
