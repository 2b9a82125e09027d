package com.telvinex.AppBehavior;

/**
 * Stand-in for the player SDK's behaviour manager: it turns engine events into behaviour events
 * for the screen (stop, continue, pause, switch engine) and keeps the option items.
 */
public interface AppBehaviorManager {

    enum APP_BEHAVIOR_EVENT_ID {
        APP_BEHAVIOR_STOP_PLAY,
        APP_BEHAVIOR_CONTINUE_PLAY,
        APP_BEHAVIOR_PAUSE_PLAY,
        APP_BEHAVIOR_SWITCH_ENGINE
    }

    /** One option of the player's settings; getSelect() is 1 when it is on. */
    interface OptionItem {
        int getSelect();
    }

    void processEvent(int eventId, int param1, int param2, Object obj);

    OptionItem getOptionItemByID(int id);
}
