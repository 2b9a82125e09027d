/*
 * Turns touches on a round remote pad into key codes. Down and move pick the region under the
 * finger and show its pressed image. Lifting the finger restores the normal image and sends the
 * last chosen code, or reports that no box is connected.
 */
package com.zenbevex.useetv.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.zenbevex.useetv.R;

class RemoteTouchListener implements View.OnTouchListener{
    final RemoteControlFragment remoteFragment;
    RemoteTouchListener(RemoteControlFragment remoteControlFragment) {
        this.remoteFragment = remoteControlFragment;
    }

    /**
     * Kept across events, so the code chosen on the last down or move is the one sent on up.
     */
    private int keyCode ;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The centre and both diagonals are derived from the height alone. For example, a
                // height of 300 gives r = 150 and r2 = 300.
                int r = v.getHeight() / 2;
                double r2 = 2 * r;
                // centre circle first, then the four quadrants split by the diagonals
                if (Math.pow(x - r, 2.0) + Math.pow(y - r, 2.0) < Math.pow(r / 3, 2.0)) {
                    v.setBackgroundResource(R.drawable.remote_btn_ok_press);
                    keyCode = 4100;
                } else if(y < x && y > -x + r2){
                    v.setBackgroundResource(R.drawable.remote_btn_right_press);
                    keyCode = 4097;
                } else if(y > x && y > -x + r2){
                    v.setBackgroundResource(R.drawable.remote_btn_down_press);
                    keyCode = 4099;
                } else if(y > x && y < -x + r2){
                    v.setBackgroundResource(R.drawable.remote_btn_left_press);
                    keyCode = 4096;
                } else if(y < x && y < r2 + -x){
                    v.setBackgroundResource(R.drawable.remote_btn_up_press);
                    keyCode = 4098;
                }
                break;

            case MotionEvent.ACTION_UP:
                v.setBackgroundResource(R.drawable.remote_btn_ok_normal);
                // With no current renderer, the pad shows the no-box message and detaches the
                // fragment's listeners instead of sending a key.
                if (DlnaManager.getInstance().getCurrentDmr() == null) {
                    remoteFragment.statusTextView.setText(R.string.toast_nostb);
                    remoteFragment.unbindListeners();
                } else {
                    remoteFragment.dispatchKeyCode(keyCode);
                }
                break;
        }

        // Returning true consumes the event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }
}
