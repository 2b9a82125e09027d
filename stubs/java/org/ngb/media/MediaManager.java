package org.ngb.media;

import org.davic.net.Locator;

/**
 * Stand-in for the NGB DVB middleware's media manager (a set-top box's player, not served): it
 * hands out players that only keep their state.
 */
public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public Player createPlayer(Locator locator) {
        return new Player(locator);
    }
}
