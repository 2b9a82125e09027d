/*
 * Fragment-capable activity that only logs each lifecycle callback at error level under its TAG,
 * then passes the callback on to FragmentActivity. It keeps no state and adds no other behavior.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * The class for uiframe.
 * 
 */
public class BaseFragmentActivity extends FragmentActivity {

    public static final String TAG = BaseFragmentActivity.class.getSimpleName();

    /**
     * onCreate.
     * 
     * @param savedInstanceState saved instance info.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // In each callback here the log call comes before super, so the line is written even if
        // the superclass call throws.
        Logger.error(TAG, "onCreate called.");

        super.onCreate(savedInstanceState);
    }

    /**
     * onDestroy.
     */
    @Override
    protected void onDestroy() {
        Logger.error(TAG, "onDestroy called.");

        super.onDestroy();
    }

    /**
     * onPause.
     */
    @Override
    protected void onPause() {
        Logger.error(TAG, "onPause called.");

        super.onPause();
    }

    /**
     * onResume.
     */
    @Override
    protected void onResume() {
        Logger.error(TAG, "onResume called.");

        super.onResume();
    }

    /**
     * onStart.
     */
    @Override
    protected void onStart() {
        Logger.error(TAG, "onStart called.");

        super.onStart();
    }

    /**
     * onStop.
     */
    @Override
    protected void onStop() {
        Logger.error(TAG, "onStop called.");

        super.onStop();
    }
}
