package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.zenbevex.useetv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 5 job 2, first step: phone and password go on to the SMS step; an empty field is refused there. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNewAccountFirstFragmentTest {

    private Fragment next(String phone, String password) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RegisterNewAccountFirstFragment()).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        ((EditText) activity.findViewById(R.id.register_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.register_password)).setText(password);
        activity.findViewById(R.id.register_next).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag("registerSecondFragment");
    }

    @Test
    public void filledFormOpensTheSmsStepWithPhoneAndPassword() {
        Fragment second = next("13800000001", "secret1");
        assertEquals("13800000001", second.getArguments().getString("PhoneNum"));
        assertEquals("secret1", second.getArguments().getString("Password"));
    }

    @Test
    public void emptyPasswordIsRefused() {
        assertNull(next("13800000001", ""));
    }
}
