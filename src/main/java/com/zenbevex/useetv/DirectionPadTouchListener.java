/*
 * Turns touches on a round direction pad into a key code. While the finger is down or moving, the
 * touch position picks one of five regions and shows that region's pressed image. On release, the
 * last chosen code is sent through the activity. If no device is connected, the device label shows
 * a notice and a device refresh starts instead.
 */
package com.zenbevex.useetv;

import android.view.MotionEvent;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.device.DeviceManager;

class DirectionPadTouchListener implements View.OnTouchListener {

    DirectionPadTouchListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    final RemoteCtrlNewActivity activity;

    /**
     * Keeps the last matched region's code between events. It stays 0 until a region matches, and
     * a point lying exactly on a diagonal matches none, so the previous code is kept.
     */
    private int keyCode;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // inner circle is OK; the rest is split into four parts by the pad's diagonals
                float x = event.getX();
                float y = event.getY();
                // The centre is (h/2, h/2) on both axes. For a height of 300: the centre is 150
                // and the OK radius is 50. The point (250,150) has y<x and y>-x+300=50, so it maps
                // to right.
                int measureHeight = v.getHeight() / 2;
                double diameter = measureHeight * 2;
                if (Math.pow((x - measureHeight), 2)
                        + Math.pow((y - measureHeight), 2) < Math
                        .pow((measureHeight / 3), 2)) {
                    v.setBackgroundResource(R.drawable.remote_btn_ok_press);
                    keyCode = 4100;
                } else if (y < x && y > -x + diameter) {
                    v.setBackgroundResource(R.drawable.remote_btn_right_press);
                    keyCode = 4097;
                } else if (y > x && y > -x + diameter) {
                    v.setBackgroundResource(R.drawable.remote_btn_down_press);
                    keyCode = 4099;
                } else if (y > x && y < -x + diameter) {
                    v.setBackgroundResource(R.drawable.remote_btn_left_press);
                    keyCode = 4096;
                } else if (y < x && y < -x + diameter) {
                    v.setBackgroundResource(R.drawable.remote_btn_up_press);
                    keyCode = 4098;
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundResource(R.drawable.remote_btn_ok_normal);
                if (DeviceManager.getInstance().getConnectedDevice() == null) {
                    activity.deviceNameText
                            .setText(R.string.toast_nostb);
                    activity.refreshDevice();
                } else {
                    activity.dispatchKeyCode(keyCode);
                }
                break;
        }
        // Returning true consumes every event, so the MOVE and UP events that follow keep reaching
        // this listener.
        return true;
    }

}
