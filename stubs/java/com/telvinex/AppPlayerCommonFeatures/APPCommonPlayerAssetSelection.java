package com.telvinex.AppPlayerCommonFeatures;

import com.telvinex.OSMPPlayer.VOCommonPlayerAssetSelection;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the player SDK's track selection: the audio and subtitle tracks of the open stream,
 * the one playing of each type, and a selection that commitSelection() applies.
 */
public class APPCommonPlayerAssetSelection {

    public enum AssetType {
        Asset_Audio,
        Asset_Subtitle
    }

    public enum AssetStatus {
        Asset_Playing,
        Asset_Selected
    }

    private final Map<AssetType, List<String[]>> tracks = new EnumMap<AssetType, List<String[]>>(AssetType.class);
    private final Map<AssetType, Integer> playing = new EnumMap<AssetType, Integer>(AssetType.class);
    private final Map<AssetType, Integer> selected = new EnumMap<AssetType, Integer>(AssetType.class);

    void clearTracks() {
        tracks.clear();
        playing.clear();
        selected.clear();
    }

    void addTrack(AssetType type, String name, String language) {
        List<String[]> list = tracks.get(type);
        if (list == null) {
            list = new ArrayList<String[]>();
            tracks.put(type, list);
            playing.put(type, 0);
        }
        list.add(new String[] {name, language == null ? name : language});
    }

    public int getAssetCount(AssetType type) {
        List<String[]> list = tracks.get(type);
        return list == null ? 0 : list.size();
    }

    public boolean isTrackAvailable(AssetType type, int index) {
        return index >= 0 && index < getAssetCount(type);
    }

    /** Property 0 is the track's name, 1 its language. */
    public VOCommonPlayerAssetSelection.VOOSMPAssetProperty getAssetProperty(AssetType type, int index) {
        final String[] track = isTrackAvailable(type, index) ? tracks.get(type).get(index) : new String[0];
        return new VOCommonPlayerAssetSelection.VOOSMPAssetProperty() {
            public int getPropertyCount() {
                return track.length;
            }

            public Object getValue(int i) {
                return track[i];
            }
        };
    }

    public int getAssetIndex(AssetType type, AssetStatus status) {
        Integer index = (status == AssetStatus.Asset_Playing ? playing : selected).get(type);
        return index == null ? -1 : index;
    }

    public VO_OSMP_RETURN_CODE selectAsset(AssetType type, int index) {
        if (!isTrackAvailable(type, index)) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
        }
        selected.put(type, index);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    public VO_OSMP_RETURN_CODE commitSelection() {
        if (selected.isEmpty()) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
        }
        playing.putAll(selected);
        selected.clear();
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
}
