package com.telvinex.AppBehavior;

import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOOSMPType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the player SDK's behaviour manager. A failed open stops playback; a finished open
 * lets it continue; a codec the engine can't play makes it switch engine. Options are kept as set.
 */
public class AppBehaviorManagerImpl implements AppBehaviorManager {

    public enum OPTION_ID {
        OPTION_SUBTITLE_ID(1),
        OPTION_SUBTITLESETTINGS_ID(2);

        private final int value;

        OPTION_ID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final AppBehaviorManagerDelegate delegate;
    private final Map<Integer, Integer> options = new HashMap<Integer, Integer>();

    public AppBehaviorManagerImpl(AppBehaviorManagerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setOption(int id, int select) {
        options.put(id, select);
    }

    public OptionItem getOptionItemByID(int id) {
        final Integer select = options.get(id);
        return new OptionItem() {
            public int getSelect() {
                return select == null ? 0 : select;
            }
        };
    }

    public void processEvent(int eventId, int param1, int param2, Object obj) {
        if (delegate == null) {
            return;
        }
        if (eventId == VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_OPEN_FINISHED.getValue()) {
            delegate.handleBehaviorEvent(param1 == VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue()
                    ? APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_CONTINUE_PLAY : APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_STOP_PLAY,
                    "open finished: " + param1);
        } else if (eventId == VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_CODEC_NOT_SUPPORT.getValue()) {
            delegate.handleBehaviorEvent(APP_BEHAVIOR_EVENT_ID.APP_BEHAVIOR_SWITCH_ENGINE, "codec not supported");
        }
    }
}
