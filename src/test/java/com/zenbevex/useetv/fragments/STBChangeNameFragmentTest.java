package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.zenbevex.useetv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8 job 1's rename (the job itself is in STBMgrFragmentTest): an empty name is not kept. */
@RunWith(RobolectricTestRunner.class)
public class STBChangeNameFragmentTest {

    private FragmentActivity rename(String typed) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        STBChangeNameFragment fragment = new STBChangeNameFragment();
        Bundle args = new Bundle();
        args.putCharSequence("STBName", "Box");
        args.putString("STBUdn", "uuid:box-1");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "STBChangeNameFragment")
                .addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        EditText name = (EditText) activity.findViewById(R.id.stb_name_edit);
        assertEquals("Box", name.getText().toString());
        name.setText(typed);
        activity.findViewById(R.id.stb_name_save).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void emptyNameIsNotStored() {
        FragmentActivity activity = rename("   ");
        assertNull(activity.getSharedPreferences("stbcachefile", 0).getString("uuid:box-1", null));
    }
}
