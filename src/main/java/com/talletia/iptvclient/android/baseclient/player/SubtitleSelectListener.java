/*
 * Applies a choice from the subtitle list of the asset popup. The last entry of subtitleItems
 * means subtitles off, and every earlier entry is a subtitle track, so with three items indexes 0
 * and 1 pick tracks and 2 turns subtitles off. Both paths notify subtitleListener and save the
 * choice through the popup's preferences editor.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

import com.telvinex.AppBehavior.AppBehaviorManagerImpl;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection.AssetType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Adjust subtitle when user clicks item of subtitle list.
 *
 */
class SubtitleSelectListener implements ItemSelectionListener {
    /**
     * external instance.
     */
    final AssetPopupWindow popWindow;

    /**
     * Constructor.
     * 
     * @param popWindow external instance
     */
    SubtitleSelectListener(AssetPopupWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onItemSelected(int index, View sourceView) {
        // Without an asset selection nothing happens, not even storing the index.
        if (popWindow.assetSelection == null) {
            return;
        }
        // set popup window subtitle item to be selected
        popWindow.subtitleSelectedIndex = index;
        // An index outside 0 to size - 1 is stored but has no other effect.
        if (popWindow.subtitleSelectedIndex >= 0 && popWindow.subtitleSelectedIndex < popWindow.subtitleItems.size() - 1) {
            Logger.debug("AssetPopwindow", ">>>enableSubtitle(true)");
            popWindow.subtitleListener.onSubtitleToggled(true);
            popWindow.preferencesEditor.putBoolean(String.valueOf(AppBehaviorManagerImpl.OPTION_ID.OPTION_SUBTITLESETTINGS_ID.getValue()), true);
            popWindow.preferencesEditor.putBoolean(String.valueOf(AppBehaviorManagerImpl.OPTION_ID.OPTION_SUBTITLE_ID.getValue()), true);
            popWindow.preferencesEditor.commit();

            // toTrackIndex maps the list index to a player track index, and the list highlight
            // moves only if commitSelection returns VO_OSMP_ERR_NONE.
            popWindow.assetSelection.selectAsset(AssetType.Asset_Subtitle, popWindow.toTrackIndex(AssetType.Asset_Subtitle, popWindow.subtitleSelectedIndex));
            VO_OSMP_RETURN_CODE ret = popWindow.assetSelection.commitSelection();
            if (ret == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE) {
                popWindow.subtitleAdapter.setSelectedIndex(popWindow.subtitleSelectedIndex);
            }
        } else if (popWindow.subtitleSelectedIndex == popWindow.subtitleItems.size() - 1) {
            // the last item switches subtitles off
            Logger.debug("AssetPopwindow", ">>>enableSubtitle(false)");
            popWindow.subtitleListener.onSubtitleToggled(false);

            // Turning subtitles off only writes the subtitle option false; the subtitle-settings
            // option keeps its last value, and the highlight moves without any player call.
            popWindow.preferencesEditor.putBoolean(String.valueOf(AppBehaviorManagerImpl.OPTION_ID.OPTION_SUBTITLE_ID.getValue()), false);
            popWindow.preferencesEditor.commit();
            popWindow.subtitleAdapter.setSelectedIndex(popWindow.subtitleSelectedIndex);
        }
    }
}
