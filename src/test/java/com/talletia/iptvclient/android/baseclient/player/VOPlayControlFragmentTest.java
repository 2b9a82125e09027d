package com.talletia.iptvclient.android.baseclient.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A bookmark's breakpoint (whole seconds) becomes the player's resume point in ms; the movie job
 * test checks the breakpoint that reaches the player, not where the player starts.
 */
@RunWith(RobolectricTestRunner.class)
public class VOPlayControlFragmentTest {

    @Test
    public void breakpointSecondsBecomeTheResumePoint() {
        assertEquals(125000L, VOPlayControlFragment.secondsToMillis("125"));
    }
}
