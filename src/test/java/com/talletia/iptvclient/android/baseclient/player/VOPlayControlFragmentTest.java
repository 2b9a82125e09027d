package com.talletia.iptvclient.android.baseclient.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player's rules: definition codes map to their URLs ("1" SD, "2" SD-H, "4" HD) and back, and a
 * bookmark's breakpoint (whole seconds) becomes the resume point in ms, unreadable ones the start.
 */
@RunWith(RobolectricTestRunner.class)
public class VOPlayControlFragmentTest {

    @Test
    public void definitionCodesMapToTheirUrls() {
        Bundle args = new Bundle();
        args.putString("url_sd", "http://h/sd");
        args.putString("url_sd_h", "http://h/sdh");
        args.putString("url_hd", "http://h/hd");
        assertEquals("http://h/sd", VOPlayControlFragment.urlOf(args, "1"));
        assertEquals("http://h/sdh", VOPlayControlFragment.urlOf(args, "2"));
        assertEquals("http://h/hd", VOPlayControlFragment.urlOf(args, "4"));
        assertNull(VOPlayControlFragment.urlOf(args, "5"));
        assertEquals("4", VOPlayControlFragment.definitionOf(args, "http://h/hd"));
        assertEquals("", VOPlayControlFragment.definitionOf(args, "/sdcard/m1.mp4"));
    }

    @Test
    public void breakpointSecondsBecomeTheResumePoint() {
        assertEquals(125000L, VOPlayControlFragment.secondsToMillis("125"));
        assertEquals(0L, VOPlayControlFragment.secondsToMillis("-3"));
        assertEquals(0L, VOPlayControlFragment.secondsToMillis(null));
        assertEquals(0L, VOPlayControlFragment.secondsToMillis("abc"));
    }
}
