package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * An activity group that captures the basic message of activity.
 *
 */
public class BaseActivityGroup extends MsgProcessActivityGroup {
    private int backPressCount;

    /**
     * Uses the same state codes as BaseActivity, -1 through 6.
     */
    private int lifecycleState;

    /**
     * Gives sub-class a chance to intercept BACK key press.
     * @return True indicates the BACK key press is handled properly,
     *         false indicates the BACK key press isn't handled properly.
     */
    protected boolean isBackKeyIntercepted() {
        return false;
    }

    /**
     * onKeyIntercepted.
     * @param keyCode keyCode
     * @param paramKeyEvent paramKeyEvent
     * @return true
     */
    public boolean onKeyIntercepted(int keyCode, KeyEvent paramKeyEvent) {
        // Returns true by default, so BACK is consumed unless a subclass returns false here.
        return true;
    }

    /**
     * Default constructor.
     */
    public BaseActivityGroup() {
        super();
        backPressCount = 0;
        lifecycleState = -1;
    }

    /**
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * onCreate.
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleState = 0;
        // Registered here and unregistered in onDestroy.
        ActivityGroupRegistry.getInstance().registerGroup(this);
    }

    /**
     * onDestroy.
     */
    @Override
    protected void onDestroy() {
        Handler handler = new Handler();
        handler.removeCallbacksAndMessages(this);

        ActivityGroupRegistry.getInstance().unregisterGroup(this);
        lifecycleState = 6;

        super.onDestroy();

        System.gc();
    }

    /**
     * onKeyDown.
     * @param keyCode keyCode
     * @param event event
     * @return true or false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike BaseActivity, HOME is not handled here and goes straight to super.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (isBackKeyIntercepted() || onKeyIntercepted(keyCode, event)) {
                return true;
            }
            else {
                break;
            }

        default:
            break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * onPause.
     */
    @Override
    protected void onPause() {
        // The state is set before super, and the soft keyboard is hidden before the pause
        // completes.
        lifecycleState = 4;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        super.onPause();
    }

    /**
     * onRestart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        lifecycleState = 3;
    }

    /**
     * onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        lifecycleState = 2;
    }

    /**
     * onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();

        lifecycleState = 1;
    }

    /**
     * onStop.
     */
    @Override
    protected void onStop() {
        lifecycleState = 5;

        super.onStop();
    }
}
