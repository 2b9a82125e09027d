package com.telvinex.AppPlayerCommonFeatures;

import android.os.SystemClock;

import com.telvinex.OSMPUtils.voLog;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for the player SDK's timing log: logs the time since a step's start. */
final class TimeCal {

    enum API_TIME_TYPE {
        BUFFER_TIME,
        OPEN_COMPLETE_TIME,
        OPEN_RENDER_TIME,
        PLAY_COMPLETE,
        SEEK_COMPLETE_TIME,
        SEEK_TO_LATEST_TRUNK
    }

    private static final Map<API_TIME_TYPE, Long> starts = new EnumMap<API_TIME_TYPE, Long>(API_TIME_TYPE.class);

    private TimeCal() {
    }

    static void printStartTime(API_TIME_TYPE type) {
        starts.put(type, SystemClock.uptimeMillis());
    }

    static void printUsingTime(API_TIME_TYPE type) {
        Long start = starts.get(type);
        voLog.i("@@@TimeCal", type + " " + (start == null ? "-" : (SystemClock.uptimeMillis() - start) + " ms"));
    }
}
