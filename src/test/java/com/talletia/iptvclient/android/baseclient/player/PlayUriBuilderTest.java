package com.talletia.iptvclient.android.baseclient.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The URIs pushed to the set-top box: a channel's keeps mixno before another parameter and
 * channelcode last (the remote control reads them back so); a movie's ends with "breakpoint=".
 */
public class PlayUriBuilderTest {

    @Test
    public void channelUriReadsBackAsTheRemoteControlParsesIt() {
        String uri = PlayUriBuilder.build("1", "CH 7");
        String[] parts = uri.split("=");
        assertEquals("0", parts[1].substring(0, 1));
        assertEquals("CH+7", uri.substring(uri.indexOf("channelcode=") + "channelcode=".length()));
        int begin = uri.indexOf("mixno=") + "mixno=".length();
        assertEquals("1", uri.substring(begin, uri.indexOf("&", begin)));
        assertEquals(uri, PlayUriBuilder.buildUri("1", "CH 7"));
    }

    @Test
    public void movieUriTakesTheResumePointLast() {
        String uri = PlayUriBuilder.build("col", "m1", "1", "media", "Name", "tag");
        assertTrue(uri.endsWith("breakpoint="));
        assertTrue(uri.contains("contentcode=m1&"));
        assertTrue(PlayUriBuilder.buildScheduleUri("p9", "c1", "t1").endsWith("mixno=t1&channelcode=c1"));
    }
}
