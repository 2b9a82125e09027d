package com.telvinex.OSMPPlayer;

/** Stand-in for the player SDK's track description. */
public interface VOCommonPlayerAssetSelection {

    /** The properties of one track: index 0 its description, 1 its language. */
    interface VOOSMPAssetProperty {
        int getPropertyCount();

        Object getValue(int index);
    }
}
