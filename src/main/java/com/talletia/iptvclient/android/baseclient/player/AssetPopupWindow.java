/*
 * Shows a popup list of the player's audio or subtitle tracks, read from an
 * APPCommonPlayerAssetSelection, and lets the user switch among them. show sets the title and
 * calls showAudioTracks or showSubtitleTracks. Each of these records assetType, rebuilds the
 * matching string list, works out the highlighted row and installs a fresh AssetListAdapter.
 * Clicks reach AudioSubtitleItemClickListener through the ListView and AudioSelectListener or
 * SubtitleSelectListener through the adapter, and these read and write the package-private fields
 * here. Unavailable tracks get no row, so toListRow and toTrackIndex translate between list rows
 * and player track indexes.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvinex.AppBehavior.AppBehaviorManager;
import com.telvinex.AppBehavior.AppBehaviorManagerImpl;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.ArrayList;

public class AssetPopupWindow extends PopupWindow
{
    private Context context;
    
    private View contentView;
    
    private ListView listView;
    
    private TextView titleView;
    
    /**
     * Told whether subtitles are on or off; it must be set through setSubtitleListener before a
     * subtitle list is shown, because showSubtitleTracks and the click listener call it with no
     * null check.
     */
    SubtitleToggleListener subtitleListener;
    
    private ArrayList<String> audioItems = new ArrayList<String>();
    
    /**
     * Subtitle row labels, package-private so the click listener can tell the trailing "disable"
     * entry (index size() - 1) from real track rows.
     */
    ArrayList<String> subtitleItems = new ArrayList<String>();
    
    /**
     * A list row, not a player track index, that the adapter highlights; it keeps its earlier
     * value when the stream reports no audio tracks.
     */
    int audioSelectedIndex = 0;
    
    /**
     * Highlighted subtitle row; subtitleItems.size() - 1 means the "disable" row, that is,
     * subtitles off.
     */
    int subtitleSelectedIndex = 0;
    
    /**
     * Which list is currently shown; set by showAudioTracks or showSubtitleTracks and read by
     * AudioSubtitleItemClickListener to route a click.
     */
    APPCommonPlayerAssetSelection.AssetType assetType;
    
    AssetListAdapter audioAdapter;
    
    AssetListAdapter subtitleAdapter;
    
    /**
     * When null, the show methods leave the list untouched and the listeners ignore clicks.
     */
    APPCommonPlayerAssetSelection assetSelection = null;
    
    private AppBehaviorManager behaviorManager = null;
    
    private SharedPreferences preferences = null;
    
    /**
     * An editable interface for modifying the content of the SharedPreferences.
     */
    SharedPreferences.Editor preferencesEditor = null;
    
    public AssetPopupWindow(Context context, APPCommonPlayerAssetSelection assetSelection,
            AppBehaviorManager behaviorManager)
    {
        super(context);
        this.context = context;
        this.assetSelection = assetSelection;
        this.behaviorManager = behaviorManager;
        
        LayoutInflater inflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Inflated with no parent because the popup itself becomes the container through
        // setContentView below.
        this.contentView = inflater.inflate(R.layout.player_asset_list, null);
        listView = (ListView) contentView.findViewById(R.id.asset_list);
        titleView = (TextView) contentView.findViewById(R.id.asset_title);

        setContentView(contentView);
        
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        
        // The empty BitmapDrawable gives the popup the background that PopupWindow relies on for
        // outside touches to dismiss it; focus lets it take key input.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Add the audio's Description of stream
     * 
     * @param audioItems list that receives the audio track descriptions
     */
    private void appendAudioDescriptions(ArrayList<String> audioItems)
    {
        if (audioItems == null || assetSelection == null)
        {
            return;
        }

        int audioCount =
                assetSelection
                        .getAssetCount(APPCommonPlayerAssetSelection.AssetType.Asset_Audio);
        Logger.debug("AssetPopwindow","+++ getAudioDescription +++: "+audioCount);
        if (audioCount != 0)
        {
            // Counter for generated labels; it advances only on tracks without properties, so
            // unnamed tracks become A0, A1, ... in order even when named tracks sit between them.
            int ab = 0;
            // get audio language
            for (int i = 0; i < audioCount; i++)
            {
                // Unavailable tracks get no row, which is why row numbers and track numbers can
                // differ.
                if (assetSelection
                        .isTrackAvailable(
                                APPCommonPlayerAssetSelection.AssetType.Asset_Audio,
                                i))
                {
                    VOCommonPlayerAssetSelection.VOOSMPAssetProperty audioProp =
                            assetSelection
                                    .getAssetProperty(
                                            APPCommonPlayerAssetSelection.AssetType.Asset_Audio,
                                            i);
                    
                    String language = null;
                    // A track with no properties gets a generated label; otherwise property 1 is
                    // cast to String and used as the label.
                    if (audioProp.getPropertyCount() == 0)
                    {
                        language = "A" + Integer.toString(ab);
                        ab = ab + 1;
                    }
                    else
                    {
                        language = (String) audioProp.getValue(1);
                    }
                    audioItems.add(language);
                }
            }

            // The playing track's index is converted to its row so the highlight lands on the
            // right entry even when earlier tracks were skipped.
            audioSelectedIndex = toListRow(APPCommonPlayerAssetSelection.AssetType.Asset_Audio,
                    assetSelection.getAssetIndex(
                            APPCommonPlayerAssetSelection.AssetType.Asset_Audio,
                            APPCommonPlayerAssetSelection.AssetStatus.Asset_Playing));
            Logger.debug("AssetPopwindow","--- getAudioDescription --- default: "+audioSelectedIndex);
        }
    }

    /**
     * Add the subtitle's Description of stream
     * 
     * @param subtitleItems list that receives the subtitle track descriptions
     */
    private void appendSubtitleDescriptions(ArrayList<String> subtitleItems)
    {
        if (subtitleItems == null || assetSelection == null)
        {
            return;
        }

        int subtitleCount =
                assetSelection
                        .getAssetCount(APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle);

        Logger.debug("AssetPopwindow","+++ getSubtitleDescription +++: "+subtitleCount);
        if (subtitleCount != 0)
        {
            // Works like the audio counter, producing Subt0, Subt1, ... for subtitle tracks with
            // no properties.
            int sb = 0;
            // get subtitle language
            for (int i = 0; i < subtitleCount; i++)
            {
                if (assetSelection
                        .isTrackAvailable(
                                APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle,
                                i))
                {
                    VOCommonPlayerAssetSelection.VOOSMPAssetProperty subtitleProp =
                            assetSelection
                                    .getAssetProperty(
                                            APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle,
                                            i);
                    
                    String language = null;
                    if (subtitleProp.getPropertyCount() == 0)
                    {
                        language = "Subt" + Integer.toString(sb);
                        sb = sb + 1;
                    }
                    else
                    {
                        language = (String) subtitleProp.getValue(1);
                    }
                    subtitleItems.add(language);
                }
            }

            subtitleSelectedIndex = toListRow(APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle,
                    assetSelection.getAssetIndex(
                            APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle,
                            APPCommonPlayerAssetSelection.AssetStatus.Asset_Playing));

            Logger.debug("AssetPopwindow","--- getSubtitleDescription ---: "+subtitleSelectedIndex);
        }
    }

    /**
     * Maps a track index to its row in the list, where unavailable tracks are skipped.
     */
    private int toListRow(APPCommonPlayerAssetSelection.AssetType type, int trackIndex)
    {
        // A negative track index is returned unchanged because the loop then does not run.
        // Otherwise each available track below trackIndex adds one row: with tracks 0 to 3 and
        // track 1 unavailable, track 3 maps to row 2.
        int row = trackIndex < 0 ? trackIndex : 0;
        for (int i = 0; i < trackIndex; i++)
        {
            if (assetSelection.isTrackAvailable(type, i))
            {
                row++;
            }
        }
        return row;
    }

    /**
     * Maps a list row back to its track index, where unavailable tracks are skipped.
     */
    int toTrackIndex(APPCommonPlayerAssetSelection.AssetType type, int row)
    {
        // left counts down once per available track, and the && short-circuit keeps unavailable
        // tracks from consuming it. With track 1 unavailable, row 2 passes tracks 0 and 2 and
        // returns track 3.
        for (int i = 0, left = row; i < assetSelection.getAssetCount(type); i++)
        {
            if (assetSelection.isTrackAvailable(type, i) && left-- == 0)
            {
                return i;
            }
        }
        // A row beyond the last available track, such as the subtitle "disable" row, comes back
        // unchanged.
        return row;
    }

    private void bindItemClick()
    {
        // Called on every show, replacing any earlier item-click listener with a new one bound to
        // this popup.
        listView.setOnItemClickListener(new AudioSubtitleItemClickListener(this));
    }

    /**
     * Register the onclick listener to audio item
     * 
     */
    public void showAudioTracks()
    {
        Logger.debug("AssetPopwindow","+++ updateAudioInfo +++");

        if (assetSelection != null)
        {
            // Set before the list is built so that clicks are routed to the audio branch.
            assetType = APPCommonPlayerAssetSelection.AssetType.Asset_Audio;
            // get audio track information
            audioItems.clear();
            // Fill audio description information
            appendAudioDescriptions(audioItems);              
            
            // A new adapter is built on each call, taking the row computed by
            // appendAudioDescriptions as its initial highlight.
            audioAdapter = new AssetListAdapter(context, listView , audioItems, audioSelectedIndex);
            audioAdapter.setItemSelectionListener(new AudioSelectListener(this));
            listView.setAdapter(audioAdapter);
            Logger.debug("AssetPopwindow","+++ updateAudioInfo +++");
        }
    }
    
    public void show(View parent, int gravity, int x, int y,
            APPCommonPlayerAssetSelection.AssetType assetType)
    {
        bindItemClick();

        if (APPCommonPlayerAssetSelection.AssetType.Asset_Audio == assetType)
        {
            titleView.setText(context.getResources().getString(R.string.play_activity_audio));
            showAudioTracks();
        }
        else if (APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle == assetType)
        {
            titleView.setText(context.getResources().getString(R.string.play_activity_subtitle));
            // The preferences and their editor are fetched only when the subtitle list is shown.
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferencesEditor = preferences.edit();
            showSubtitleTracks();
        }
        
        // The popup still appears for an asset type that is neither audio nor subtitle; the title
        // and list then keep whatever they held before.
        showAtLocation(parent, gravity, x, y);
    }
    
    public void setSubtitleListener(SubtitleToggleListener listener)
    {
        this.subtitleListener = listener;
    }
    
    /**
     * Register the onclick listener to subtitle item
     * 
     */
    public void showSubtitleTracks()
    {
        Logger.debug("AssetPopwindow","+++ updateSubTitleInfo +++");

        if (assetSelection != null)
        {
            assetType = APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle;
            // Cleared so that repeated shows do not append duplicate rows.
            subtitleItems.clear();
            // Fill subtitle description information
            appendSubtitleDescriptions(subtitleItems);

            Logger.debug("AssetPopwindow","+++ miSelectedSubtitleIndex +++ is: "+subtitleSelectedIndex);
            // use to close subtitle when user select the item is disable
            subtitleItems.add("disable");
            // Turn on the subtitle from the last
            if (behaviorManager.getOptionItemByID(
                    AppBehaviorManagerImpl.OPTION_ID.OPTION_SUBTITLESETTINGS_ID.getValue())
                    .getSelect() == 1
                    && behaviorManager.getOptionItemByID(
                            AppBehaviorManagerImpl.OPTION_ID.OPTION_SUBTITLE_ID
                                    .getValue()).getSelect() == 1)
            {
                // Subtitles count as on only when both the subtitle-settings option and the
                // subtitle option have select == 1; the highlight then stays on the playing
                // track's row.
                subtitleListener.onSubtitleToggled(true);
            }
            else
            {
                // Sub title is turned off
                subtitleSelectedIndex = subtitleItems.size() - 1;
                // Otherwise the highlight has been moved to the "disable" row: with two tracks the
                // list is [t0, t1, disable] and the row is 2.
                subtitleListener.onSubtitleToggled(false);
            }


            // Built after the on/off decision so that the initial highlight reflects it.
            subtitleAdapter = new AssetListAdapter(context, listView, subtitleItems, subtitleSelectedIndex);
            
            subtitleAdapter.setItemSelectionListener(new SubtitleSelectListener(this));
            listView.setAdapter(subtitleAdapter);

            Logger.debug("AssetPopwindow","+++ updateSubtitleInfo +++");
        }
    }
}
