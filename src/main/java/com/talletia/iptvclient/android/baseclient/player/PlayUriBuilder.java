package com.talletia.iptvclient.android.baseclient.player;

import java.net.URLEncoder;

/**
 * Builds the URIs that the player pushes to the set-top box ("playuri4dlna"). A channel URI is
 * pushtype 0 with mixno and channelcode last (the remote control reads them back); a VOD URI ends
 * with "breakpoint=" so that the player appends the resume position in seconds.
 */
public final class PlayUriBuilder {

    private static final String PREFIX = "iptv://play?pushtype=";

    private PlayUriBuilder() {
    }

    private static String enc(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    /** A live channel: its protection flag (mixno) and its telecom code. */
    public static String build(String mixno, String channelCode) {
        return PREFIX + "0&mixno=" + enc(mixno) + "&channelcode=" + enc(channelCode);
    }

    public static String buildUri(String mixno, String channelCode) {
        return build(mixno, channelCode);
    }

    /** A catch-up programme of a channel. */
    public static String buildScheduleUri(String programCode, String channelCode, String telecomCode) {
        return PREFIX + "2&programcode=" + enc(programCode) + "&mixno=" + enc(telecomCode) + "&channelcode="
                + enc(channelCode);
    }

    /** A movie or an episode. */
    public static String build(String columnCode, String contentCode, String contentType, String mediaCode,
            String name, String tags) {
        return PREFIX + "1&columncode=" + enc(columnCode) + "&contentcode=" + enc(contentCode) + "&contenttype="
                + enc(contentType) + "&mediacode=" + enc(mediaCode) + "&name=" + enc(name) + "&tags=" + enc(tags)
                + "&breakpoint=";
    }

    public static String buildDlnaPlayUri(String contentCode, String videoId, String mediaCode, String definition) {
        return build("", contentCode, "1", mediaCode, videoId, definition);
    }
}
