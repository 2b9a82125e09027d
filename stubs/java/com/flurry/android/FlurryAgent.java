package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flurry Analytics SDK (not served by any registry): it sends nothing and only
 * records the session calls, so that a run or test can read them.
 */
public final class FlurryAgent {
    /** "start <key>" and "end" entries, in call order. */
    public static final List<String> SESSIONS = new ArrayList<String>();

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        SESSIONS.add("start " + apiKey);
    }

    public static void onEndSession(Context context) {
        SESSIONS.add("end");
    }
}
