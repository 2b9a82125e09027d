/*
 * Base activity that records its lifecycle stage as a number, registers itself with
 * AppLifecycleManager, listens for battery-change broadcasts, and routes HOME and BACK keys to
 * hooks that subclasses override. onCreate runs its steps in a fixed order: method and native
 * tracing when AndroidSdkManager is verbose, registration, capture of the display size into
 * ConfigManager, the battery receiver, then the initData, initView and initListeners hooks.
 * onDestroy unregisters, drops the receiver and stops tracing.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * An activity that captures the basic message of activity. 
 *
 */
public class BaseActivity extends MsgProcessActivity {
    /** Log TAG. */
    public static final String TAG = BaseActivity.class.getSimpleName();

    private int backPressCount;

    /**
     * Lifecycle stage: -1 before onCreate, then 0 created, 1 started, 2 resumed, 3 restarted, 4
     * paused, 5 stopped, 6 destroyed.
     */
    private int lifecycleState;

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so onDestroy relies on
     * onCreate having run.
     */
    private BroadcastReceiver batteryReceiver;

    private IntentFilter batteryFilter;

    /**
     * Default constructor. 
     */
    public BaseActivity() {
        super();
        backPressCount = 0;
        lifecycleState = -1;
    }

    /**
     * Subscribes to the sticky ACTION_BATTERY_CHANGED broadcast for as long as this activity
     * lives.
     */
    private void registerBatteryReceiver() {
        batteryReceiver = new BatteryReceiver(this);

        batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * initData.
     * @param bundle Bundle object
     */
    protected void initData(Bundle bundle) {}

    /**
     * onKeyIntercepted.
     * @param keyCode key code
     * @param event KeyEvent object
     * @return true if the key is intercepted
     */
    public boolean onKeyIntercepted(int keyCode, KeyEvent  event) {
        // Returns true by default, so unless a subclass overrides this, BACK is consumed in
        // onKeyDown and never reaches the framework.
        return true;
    }

    /**
     * initView.
     * @param bundle Bundle object
     */
    protected void initView(Bundle bundle) {}

    /**
     * initListeners.
     * @param bundle Bundle object
     */
    protected void initListeners(Bundle bundle) {}

    /**
     * isBackKeyIntercepted.
     * @return true if the BACK key is intercepted
     */
    protected boolean isBackKeyIntercepted() {
        return false;
    }

    /**
     * onHomeKeyPressed.
     */
    protected void onHomeKeyPressed() {}

    /**
     * onCreate.
     * @param bundle Bundle object
     */
    @Override
    protected void onCreate(Bundle bundle) {
        Logger.error(TAG, "call onCreate");

        super.onCreate(bundle);

        if (AndroidSdkManager.getVerbose()) {
            Debug.startMethodTracing();
            Debug.startNativeTracing();
        }

        lifecycleState = 0;
        AppLifecycleManager.getInstance().register(this);

        // Display size is measured only while ConfigManager still holds zero for width or height,
        // so the measurement is skipped once both are non-zero.
        if ((ConfigManager.getDisplayWidth() == 0)
                || (ConfigManager.getDisplayHeight() == 0)) {
            DisplayMetrics dm = new DisplayMetrics();

            getWindowManager().getDefaultDisplay().getMetrics(dm);

            ConfigManager.setDisplayMetrics(dm.widthPixels,
                    dm.heightPixels);
        }

        registerBatteryReceiver();

        // The hooks run after super.onCreate and the receiver registration, in data, view,
        // listeners order, so view setup can rely on initData having run.
        initData(bundle);
        initView(bundle);
        initListeners(bundle);
    }

    /**
     * onDestroy.
     * 
     */
    @Override
    protected void onDestroy() {
        Logger.error(TAG, "call onDestroy");

        Handler handler = new Handler();

        handler.removeCallbacksAndMessages(this);

        AppLifecycleManager.getInstance().unregister(this);

        unregisterReceiver(batteryReceiver);

        lifecycleState = 6;

        if (AndroidSdkManager.getVerbose()) {
            Debug.stopNativeTracing();
            Debug.stopMethodTracing();
        }

        super.onDestroy();

        System.gc();
    }

    /**
     * onKeyDown.
     * @param keyCode key code
     * @param event KeyEvent object
     * @return true if the key event is handled
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_HOME:
            onHomeKeyPressed();
            break;

        case KeyEvent.KEYCODE_BACK:
            // BACK is consumed if either hook claims it; isBackKeyIntercepted is checked first
            // and, when true, short-circuits onKeyIntercepted.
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
        Logger.error(TAG, "call onPause");
        // Pause and stop record the stage before calling super, while start, resume and restart
        // record it after super returns.
        lifecycleState = 4;

        // Closes any soft keyboard attached to this window before pausing; HIDE_NOT_ALWAYS leaves
        // it open if it was shown with SHOW_FORCED.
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
        Logger.error(TAG, "call onRestart");

        super.onRestart();

        lifecycleState = 3;
    }

    /**
     * onResume.
     */
    @Override
    protected void onResume() {
        Logger.error(TAG, "call onResume");

        super.onResume();

        lifecycleState = 2;
    }

    /**
     * onStart.
     */
    @Override
    protected void onStart() {
        Logger.error(TAG, "call onStart");

        super.onStart();

        lifecycleState = 1;
    }

    /**
     * onStop.
     */
    @Override
    protected void onStop() {
        Logger.error(TAG, "call onStop");

        lifecycleState = 5;

        super.onStop();
    }
}
