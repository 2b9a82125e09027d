package org.ngb.media;

import android.view.Surface;

import org.davic.net.Locator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NGB DVB middleware's player (a set-top box's decoder, not served). Nothing is
 * decoded here: it keeps what it was told, so that the code around it runs.
 */
public class Player {
    private final Locator locator;
    private final List<PlayerListener> listeners = new ArrayList<PlayerListener>();
    private Surface surface;
    private String state = "stopped";
    private int position;

    Player(Locator locator) {
        this.locator = locator;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void start() {
        state = "playing";
    }

    public void stop() {
        state = "stopped";
        position = 0;
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "playing";
    }

    public void seek(int msec) {
        position = msec;
    }
}
