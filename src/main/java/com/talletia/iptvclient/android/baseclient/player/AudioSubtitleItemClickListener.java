/*
 * Handles a ListView click in the asset popup, choosing the audio or subtitle branch from
 * popup.assetType, which was set by whichever show method ran last.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;
import android.widget.AdapterView;

import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.telvinex.OSMPPlayer.VOOSMPType;

class AudioSubtitleItemClickListener implements AdapterView.OnItemClickListener
{
    final AssetPopupWindow popup;
    
    AudioSubtitleItemClickListener(AssetPopupWindow popup)
    {
        this.popup = popup;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        
        if (popup.assetSelection == null)
            return;
        
        // update audio info
        if (popup.assetType == APPCommonPlayerAssetSelection.AssetType.Asset_Audio)
        {
            // The position is a list row; toTrackIndex below turns it into the player's track
            // index.
            popup.audioSelectedIndex = position;
            
            popup.assetSelection
                    .selectAsset(APPCommonPlayerAssetSelection.AssetType.Asset_Audio,
                            popup.toTrackIndex(APPCommonPlayerAssetSelection.AssetType.Asset_Audio, popup.audioSelectedIndex));
            
            // The adapter highlight moves only after the player accepts the committed selection.
            if (popup.assetSelection.commitSelection() == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
            {
                popup.audioAdapter.setSelectedIndex(popup.audioSelectedIndex);
            }
            
        }
        // update subtitle info
        else if (popup.assetType == APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle)
        {
            // Rows 0 to size() - 2 are real subtitle tracks and the last row is "disable". With
            // two subtitles the list is [s0, s1, disable]: positions 0 and 1 select tracks, and
            // position 2 turns subtitles off.
            if (position >= 0
                    && position < popup.subtitleItems.size() - 1)
            {
                // The listener is told subtitles are on before the selection is committed,
                // whatever the commit returns.
                popup.subtitleListener.onSubtitleToggled(true);
                popup.subtitleSelectedIndex = position;
                
                popup.assetSelection
                        .selectAsset(APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle,
                                popup.toTrackIndex(APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle, popup.subtitleSelectedIndex));
                
                if (popup.assetSelection.commitSelection() == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
                {
                    popup.subtitleAdapter.setSelectedIndex(popup.subtitleSelectedIndex);
                }
            }
            else if (position == popup.subtitleItems.size() - 1)
            {
                // The "disable" row changes no player asset; only the listener is notified and the
                // highlight moved.
                popup.subtitleSelectedIndex = position;
                popup.subtitleListener.onSubtitleToggled(false);
                popup.subtitleAdapter.setSelectedIndex(popup.subtitleSelectedIndex);
            }
        }
    }
}
