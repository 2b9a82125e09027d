package org.ngb.media;

/** Stand-in for the NGB DVB middleware's player listener (not served); it reports nothing here. */
public interface PlayerListener {
}
