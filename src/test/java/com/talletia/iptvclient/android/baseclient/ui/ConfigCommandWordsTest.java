/*
 * Drives the password field's command watcher with typed words and checks what each one does. Two
 * words set the logger's level, two switch the AppFlags debug flag, and each word that matches is
 * cleared from the field. The config word's case is also checked, both with the date part and
 * without it.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.loadweb.AppFlags;

/** The command words that the login screen's password field takes, besides the config menu's. */
@RunWith(RobolectricTestRunner.class)
public class ConfigCommandWordsTest {

    @Test
    public void commandWordsSwitchTheirModesAndLeaveTheFieldEmpty() {
        // The Robolectric activity gives the EditText a context, and the watcher is attached
        // before the first setText so that every later setText reaches it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        ConfigPopup.attachCommandWatcher(activity, field);

        field.setText("$$STOPDEBUG"); // any case
        // The upper case stop word still matches: the logger drops to error level and the field is
        // emptied.
        assertEquals(LogLevel.TYPE_LOG_LEVEL_ERROR, Logger.getLogLevel());
        assertEquals("", field.getText().toString());
        field.setText("$$startdebug");
        assertEquals(LogLevel.TYPE_LOG_LEVEL_DEBUG, Logger.getLogLevel());
        field.setText("$$startuimode");
        assertTrue(AppFlags.debugEnabled);
        field.setText("$$stopuimode");
        assertFalse(AppFlags.debugEnabled);
        assertEquals("", field.getText().toString());

        // the config word opens its menu only as written; another case is just cleared
        field.setText("$$CONFIG" + new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // Runs the work queued on the main looper, so a popup that the word posted would exist
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // No popup window appears for the upper case word with the date part, yet the word is
        // still cleared.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("", field.getText().toString());

        // Without the date part, the lower case word matches no command and stays in the field as
        // typed.
        field.setText("$$config");
        assertEquals("$$config", field.getText().toString());
    }
}
