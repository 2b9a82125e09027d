/*
 * Handles touches on the central touch area. In slide mode only a release acts, by starting
 * SlideAnimationTask. Otherwise a touch down stores its start point in the activity, shows the
 * cursor and, in mode 0, starts the repeating sync timer. Down and move events post message 1001
 * with coordinates to touchHandler. A release posts 1002, classifies the gesture with
 * computeSwipeDirection and sends either a tap or a swipe action.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;

/* 中央区域的touch事件 */
class MainTouchListener implements View.OnTouchListener
{

    final MainActivity activity;

    MainTouchListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean handled = false;

        Log.d("MainActivity", "onTouchAreaTouchListener: " + event.getAction());
        if (this.activity.inSlideMode)
        {
            Log.d("MainActivity", "onTouch: " + event.getAction());
            // In slide mode a release starts the animation and returns false, since handled is
            // still false; every other action is consumed by returning true.
            if (MotionEvent.ACTION_UP == event.getAction())
            {
                new SlideAnimationTask(activity).execute(-120, 1);
            }
            else
            {
                return true;
            }
        }
        else
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                this.activity.moved = false;
                this.activity.touchHint.setVisibility(ImageView.INVISIBLE);
                this.activity.cursorImage.setVisibility(ImageView.VISIBLE);
                this.activity.directionIndicator.setVisibility(ImageView.GONE);

                this.activity.startX = (int) event.getX();
                this.activity.startY = (int) event.getY();
                this.activity.currentX = this.activity.startX;
                this.activity.currentY = this.activity.startY;
                Log.d("MainActivity", "onTouchAreaTouchListener: startx " +
                        this.activity.startX + "; starty " + this.activity.startY);
                // Case 1 falls through to default, so mode 1 starts no repeating timer.
                switch (this.activity.currentMode)
                {
                case 0:
                    // 0是触摸模式，鼠标；
                    // 1是交互模式的
                    activity.startLongPressTimer();
                    break;
                case 1:

                default:
                    break;
                }

                // A new touch cancels any LongPressTask left from an earlier swipe, so its message
                // 1000 cannot fire during this gesture.
                if (null != this.activity.tapTimer)
                {
                    this.activity.tapTimer.cancel();
                    this.activity.tapTimer.purge();
                    this.activity.tapTimer = null;
                }

                final float x = event.getX();
                final float y = event.getY();

                Message msg = new Message();
                msg.what = 1001;
                msg.arg1 = (int) x;
                msg.arg2 = (int) y;
                this.activity.touchHandler.sendMessage(msg);
            }
            else if (MotionEvent.ACTION_MOVE == event.getAction())
            {
                final float x = event.getX();
                final float y = event.getY();
                this.activity.currentX = (int) x;
                this.activity.currentY = (int) y;
                Log.d("MainActivity", "onTouchAreaTouchListener: x " + x + "" + y);
                Message msg = new Message();
                msg.what = 1001;
                msg.arg1 = (int) x;
                msg.arg2 = (int) y;
                this.activity.touchHandler.sendMessage(msg);

                // The 20-px test matches the tap threshold in computeSwipeDirection; once set,
                // moved stays true even if the finger comes back.
                if (Math.abs(this.activity.currentX - this.activity.startX) > 20 ||
                        Math.abs(this.activity.currentY - this.activity.startY) > 20)
                    this.activity.moved = true;
                Log.d("MainActivity", "after move");
            }
            else if (MotionEvent.ACTION_UP == event.getAction())
            {
                Log.d("MainActivity", "start up");
                this.activity.cancelLongPressTimer();
                final int upX = (int) event.getX();
                final int upY = (int) event.getY();
                this.activity.currentX = upX;
                this.activity.currentY = upY;

                // Position updates still queued are dropped, so the handler sees no stale 1001
                // after the 1002 end message.
                this.activity.touchHandler.removeMessages(1001);
                this.activity.touchHandler.sendEmptyMessage(1002);

                final int direction = this.activity.computeSwipeDirection(upX, upY);
                if (1 == this.activity.currentMode)
                {
                    // A mode-1 tap sends enter and returns before any swipe command.
                    if (!this.activity.moved)
                    {
                        this.activity.sendActionMessage(1, "action:1;value:enter");
                        return true;
                    }
                    else
                    {
                        // On a swipe the cursor is hidden and an arrow image is chosen by
                        // direction; any other direction keeps the previous image. LongPressTask
                        // then posts message 1000 after 1000 ms.
                        this.activity.cursorImage.setVisibility(ImageView.GONE);
                        if (direction == 0)
                        {
                            this.activity.directionIndicator.setImageResource(R.drawable.down_arrow);
                        }
                        else if (1 == direction)
                        {
                            this.activity.directionIndicator.setImageResource(R.drawable.right_arrow);
                        }
                        else if (2 == direction)
                        {
                            this.activity.directionIndicator.setImageResource(R.drawable.left_arrow);
                        }
                        else if (3 == direction)
                        {
                            this.activity.directionIndicator.setImageResource(R.drawable.up_arrow);
                        }
                        this.activity.directionIndicator.setVisibility(ImageView.VISIBLE);
                        if (null != this.activity.tapTimer)
                        {
                            this.activity.tapTimer.cancel();
                            this.activity.tapTimer.purge();
                            this.activity.tapTimer = null;
                        }

                        this.activity.tapTimer = new Timer();
                        this.activity.tapTimer.schedule(new LongPressTask(this), 1000);
                    }
                }
                else if (this.activity.currentMode == 0)
                {
                    this.activity.cancelLongPressTimer();
                    // A mode-0 tap sends action 9 instead of a relative move.
                    if (!this.activity.moved)
                    {
                        this.activity.sendActionMessage(1, "action:9;value:0");
                        return true;
                    }
                }

                // Reached for mode-1 swipes, mode-0 moves and any other mode; sendSwipeCommand
                // picks the format by mode.
                this.activity.sendSwipeCommand(upX, upY, direction);

                Log.d("MainActivity", "after up");
            }
            handled = true;
        }

        return handled;
    }
}
