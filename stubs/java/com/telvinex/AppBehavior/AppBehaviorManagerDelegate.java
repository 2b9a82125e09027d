package com.telvinex.AppBehavior;

import com.telvinex.OSMPPlayer.VOOSMPType;

/** Stand-in for the player SDK's behaviour callback, which the screen implements. */
public interface AppBehaviorManagerDelegate {
    VOOSMPType.VO_OSMP_RETURN_CODE handleBehaviorEvent(AppBehaviorManager.APP_BEHAVIOR_EVENT_ID id, String log);
}
