package org.davic.net;

/** Stand-in for the DAVIC locator of a DVB set-top middleware (not served): a media address. */
public class Locator {
    private final String url;

    public Locator(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
