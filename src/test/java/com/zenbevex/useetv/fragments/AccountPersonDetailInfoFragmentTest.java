/*
 * Checks that confirming the account page's area picker without changing its selection keeps the
 * stored location. A location is stored before the fragment is attached. The test then opens the
 * picker from the area row and presses the dialog's first button. It expects the area label and
 * the stored preference to both read the stored value.
 */
package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.zenbevex.useetv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account page's area row: the picker opens on the stored area and the confirmed pick is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class AccountPersonDetailInfoFragmentTest {

    @Test
    public void pickerOpensOnTheStoredArea() {
        WebConfig.setServerAddress("127.0.0.1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The location is stored before the fragment is added, so the fragment finds it already in
        // place when it builds its views.
        new AppPreferences(activity).setLocation("Bali Badung Kuta");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AccountPersonDetailInfoFragment()).commit();
        // The commit only queues the transaction; executing it here attaches the fragment at once,
        // and idling the main looper runs whatever it posted, so the area views exist before they
        // are clicked.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.sdk_account_person_detail_info_area_detail).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first button in the picker's view tree is pressed without touching the selection, so
        // what gets stored must be the area the picker opened on.
        findButton(picker.getWindow().getDecorView()).performClick();

        String shown = ((TextView) activity.findViewById(R.id.sdk_account_person_detail_info_area_info)).getText().toString();
        assertEquals("Bali Badung Kuta", shown);
        // The stored location is compared with the shown label rather than the literal, so the
        // check fails if the two drift apart.
        assertEquals(shown, new AppPreferences(activity).getLocation());
    }

    /**
     * Depth-first search that returns the first Button in child order, or null when the tree holds
     * none; a null here makes the caller's click throw.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
