/*
 * Checks two paths of LocalPlayer. With auth and network both switched off, play() starts
 * VOPlayerActivity at once, carrying the file URL, a breakpoint of "0", needAuth false and
 * contenttype "1" as extras. BookmarkCallback writes the player's breakpoint from a bookmark
 * reply: it copies the reply's value only when returncode is "0", and another code or a failed
 * request sets it back to "0".
 */
package com.zenbevex.useetv.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.voplayer.VOPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The play button: a downloaded movie opens the player screen with its URL and launch options;
 * the bookmark answer sets where a movie resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {

    @Test
    public void downloadedMovieOpensThePlayerScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("URL", "/sdcard/ITV/Download/m1.mp4");
        LocalPlayer player = new LocalPlayer();
        player.setNeedAuth(false);
        player.setNeedNetwork(false);
        player.play(new CaptionInfo(), bundle, activity);

        // The intent is read straight after play() with no looper idling, so with both flags off
        // the screen is started within the call itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VOPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/sdcard/ITV/Download/m1.mp4", intent.getStringExtra("URL"));
        assertEquals("0", intent.getStringExtra("breakpoint"));
        assertFalse(intent.getBooleanExtra("needAuth", true));
        assertEquals("1", intent.getStringExtra("contenttype"));
    }

    @Test
    public void bookmarkAnswerSetsTheResumePoint() {
        // startPlayback is overridden to do nothing, so that the callback's replies only change
        // breakpoint and start no playback.
        LocalPlayer player = new LocalPlayer() {
            @Override
            void startPlayback() {
            }
        };
        BookmarkCallback callback = new BookmarkCallback(player);
        callback.onDataReturn("{\"returncode\":\"0\",\"breakpoint\":\"125\"}");
        assertEquals("125", player.breakpoint);
        callback.onDataReturn("{\"returncode\":\"1\",\"breakpoint\":\"125\"}");
        assertEquals("0", player.breakpoint);
        // It is set to a non-zero value first so that the reset done by onFailReturn can be seen.
        player.breakpoint = "40";
        callback.onFailReturn(-1, "timeout");
        assertEquals("0", player.breakpoint);
    }
}
