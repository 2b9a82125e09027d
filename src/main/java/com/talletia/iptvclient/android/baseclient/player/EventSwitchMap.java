/*
 * Maps two enum types to small switch keys: each array has one slot per enum constant, indexed by
 * ordinal(). Listed constants get keys 1 to 4 or 1 to 9, and every other constant stays 0. A
 * switch on array[id.ordinal()] can then use fixed int cases even if the enum's order changes.
 * Each assignment is wrapped on its own, so a constant missing from the enum at run time skips
 * only that one entry.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.telvinex.AppBehavior.AppBehaviorManager;
import com.telvinex.AppPlayerCommonFeatures.CPlayer;

// Ordinal lookup tables for switching on TelviNex event ids.
class EventSwitchMap {
    /**
     * Sized from values().length when the class initialises, so the ordinal of any constant of
     * this enum fits in the array.
     */
    static final int[] BEHAVIOR_EVENTS = new int[AppBehaviorManager.APP_BEHAVIOR_EVENT_ID.values().length];
    static final int[] UI_EVENTS;

    static {
        // A NoSuchFieldError here leaves that slot at 0, the same key an unlisted constant gets.
        try {
            BEHAVIOR_EVENTS[AppBehaviorManager.APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_STOP_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            BEHAVIOR_EVENTS[AppBehaviorManager.APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_CONTINUE_PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            BEHAVIOR_EVENTS[AppBehaviorManager.APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_PAUSE_PLAY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            BEHAVIOR_EVENTS[AppBehaviorManager.APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_SWITCH_ENGINE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Assigned in the static block rather than at its declaration, but sized the same way from
        // the enum's value count.
        UI_EVENTS = new int[CPlayer.APP_UI_EVENT_ID.values().length];
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_PLAY_COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_ASPECT_RATIO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_SIZE_CHANGED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_STOP_BUFFER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_AUDIO_STOP_BUFFER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_START_BUFFER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_AUDIO_START_BUFFER.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_VIDEO_SEEK_COMPLETE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            UI_EVENTS[CPlayer.APP_UI_EVENT_ID.APP_UI_EVENT_OPEN_FINISHED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
    }
}
