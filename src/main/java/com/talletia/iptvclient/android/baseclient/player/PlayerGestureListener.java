/*
 * Turns touch drags on the player into seeking, volume or brightness changes for a
 * VOPlayControlFragment. onDown records the starting volume, brightness, playback position and
 * screen size and resets the seek distance, so it must run before the onScroll calls of the same
 * gesture. The first scroll picks a slide mode from the drag direction and start point; later
 * scrolls add each step's distance to running values that are clamped, shown and applied. Most of
 * the state lives in fields of the fragment, which this listener reads and writes directly.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.media.AudioManager;
import android.provider.Settings;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    PlayerGestureListener(VOPlayControlFragment input) {
        this.fragment = input;
    }

    final VOPlayControlFragment fragment;

    /**
     * Running totals carried between onScroll calls; onDown sets them and each scroll step adds to
     * them.
     */
    private double startVolume;
    private double startVolumePercent;
    private double startBrightness;
    private double startBrightnessPercent;
    private double startPosition;
    private double seekBasePosition;

    private DateFormat timeFormat = new SimpleDateFormat(
            "HH:mm:ss", Locale.getDefault());

    private Date serverTime;
    private long serverTimeOffset;

    @Override
    public boolean onDown(MotionEvent event) {
        fragment.isFirstScroll = true;

        fragment.onGestureDown();

        // TOUCH-DOWN POSITION
        fragment.downX = event.getX();
        fragment.downY = event.getY();

        // GET CURRENT VOLUME
        startVolume = fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume as a percent of the stream maximum: volume 5 with maxVolume 15 gives 33.3.
        startVolumePercent = startVolume * 100 / fragment.maxVolume;

        // GET CURRENT BRIGHTNESS
        startBrightness = fragment.hostActivity.getWindow().getAttributes().screenBrightness;

        // A negative window brightness means the window follows the system setting, so that
        // setting (0 to 255, 255 if absent) is read and scaled to 0..1; 128 gives about 0.50.
        if (startBrightness < 0) {
            startBrightness = Settings.System.getInt(fragment.hostActivity
                    .getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }

        startBrightnessPercent = startBrightness * 100 / 1.0;

        // PLAYBACK POSITION AT TOUCH-DOWN
        seekBasePosition = fragment.player.getCurrentPosition();
        startPosition = fragment.player.getCurrentPosition();

        Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
        fragment.screenWidth = display.getWidth();
        fragment.screenHeight = display.getHeight();

        // FETCH SERVER TIME OFFSET
        serverTime = ServerTimeSync.getServerTime();
        Date sDate = DateTimeUtils.getStartOfDay(serverTime);
        serverTimeOffset = TimeUtils.getInterval(serverTime, sDate);

        // RESET MOVE DISTANCE;
        fragment.seekDistance = 0;

        if (fragment.isFullScreen) {
            fragment.prepareGesture(true);
        } else {
            fragment.prepareGesture(false);
        }

        return super.onDown(event);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        // Returning true consumes flings so that they cause no further action.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        // Drags with more than one finger are handed to the default handling and change nothing
        // here.
        if (event2.getPointerCount() > 1) {
            return super.onScroll(event1, event2, distanceX, distanceY);
        }

        if (!fragment.gestureEnabled) {
            return true;
        }

        fragment.moveX = event2.getX();
        fragment.moveY = event2.getY();

        // Slide modes: 1 horizontal seek, 2 volume (right third), 3 brightness (left third)
        if (fragment.isFirstScroll) {
            // The mode is fixed once per gesture by the first scroll: a step that is at least as
            // wide as it is tall is a horizontal seek; otherwise the x of the touch-down point
            // selects volume (right third) or brightness (left third). A vertical drag in the
            // middle third leaves slideMode as it was.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                fragment.slideMode = 1;
            } else {
                float x = event1.getX();

                if (x > fragment.screenWidth * 2 / 3.0) {
                    fragment.slideMode = 2;
                    fragment.showVolumeView();
                }

                if (x < fragment.screenWidth * 1 / 3.0) {
                    fragment.slideMode = 3;
                    fragment.showBrightnessView();
                }
            }

            fragment.isFirstScroll = false;
        }

        boolean forward;

        if (fragment.slideMode == 1) {
            // On live content a horizontal seek is only handled while playState is 0.
            if (fragment.isLive) {
                if (fragment.playState != 0) {
                    return true;
                }
            }

            // With an empty time-shift window, a horizontal seek only resets the progress bar to 0
            // and consumes the event.
            if (fragment.timeShiftEnd - fragment.timeShiftStart == 0) {
                Logger.debug("VOPlayControlFragment", "setPlayProgress is called!");
                fragment.setPlayProgress(0, (int) fragment.duration);
                return true;
            } else {
                if (fragment.timeShiftEnabled && !fragment.isTimeShifting
                        && !fragment.timeShiftBlocked) {
                    fragment.isSeeking = true;

                    double per;
                    long endTime = fragment.timeShiftLength;

                    // distanceX is the previous x minus the current x, so a drag to the left grows
                    // seekDistance, moving further back from live. With a 3,600,000 ms window on a
                    // 1080 px screen, 108 px to the left adds 360,000 ms.
                    per = endTime * distanceX / fragment.screenWidth;

                    fragment.seekDistance += per;

                    if (fragment.seekDistance < 0) {
                        fragment.seekDistance = 0;
                    } else if (fragment.seekDistance > endTime) {
                        fragment.seekDistance = endTime;
                    }

                    // The seek position counts forward from the start of the window: 3,600,000 −
                    // 360,000 gives 3,240,000, and the view shows (3,600,000 − 360,000) × 100 /
                    // 3,600,000 = 90 percent.
                    fragment.seekPosition = (int) (fragment.timeShiftLength - fragment.seekDistance);

                    // The seek shows as forward only while the position is at most one second
                    // behind live.
                    forward = !(fragment.seekDistance > 1000);

                    fragment.showSeekView();
                    fragment.updateSeekView((int) ((endTime - fragment.seekDistance) * 100 / endTime),
                            timeFormat.format(ServerTimeSync.getServerTime().getTime()
                                    - fragment.seekDistance),
                            timeFormat.format(ServerTimeSync.getServerTime()),
                            forward);

                    fragment.setPlayProgress((int) (endTime - fragment.seekDistance),
                            fragment.timeShiftLength);

                    fragment.setTimeShiftOffset((int) fragment.seekDistance);
                } else if (!fragment.isLive || (fragment.timeShiftEnabled && fragment.isTimeShifting)) {
                    fragment.isSeeking = true;

                    // The sign of distanceX is flipped here, so a drag to the right moves forward,
                    // scaled so that the full screen width spans the whole duration.
                    double per = fragment.duration * (-distanceX) / fragment.screenWidth;

                    seekBasePosition = seekBasePosition + per;

                    // While time-shifting, the position is an offset back from live in [−duration,
                    // 0]. With duration 600,000 ms and an offset of −150,000 the ratio is 0.75,
                    // the bar shows 75 percent and progress 450,000, and the time-shift offset
                    // becomes 150,000.
                    if (fragment.isTimeShifting) {
                        if (seekBasePosition > 0) {
                            seekBasePosition = 0;
                        } else if (seekBasePosition < -fragment.duration) {
                            seekBasePosition = -fragment.duration;
                        }

                        fragment.seekRatio = (float) ((1 * (fragment.duration
                                + seekBasePosition)) / fragment.duration);
                    } else {
                        // Outside time-shift the position is clamped to [0, duration] and the
                        // ratio is simply position / duration.
                        if (seekBasePosition < 0) {
                            seekBasePosition = 0;
                        } else if (seekBasePosition > fragment.duration) {
                            seekBasePosition = fragment.duration;
                        }

                        fragment.seekRatio = (float) ((1 * seekBasePosition) / fragment.duration);
                    }

                    if (fragment.seekRatio < 0 || fragment.seekRatio > 1) {
                        fragment.seekRatio = 0;
                    }

                    double curr = seekBasePosition;
                    double total = fragment.duration;
                    double percent;

                    // Direction is measured against the position at touch-down, not against the
                    // previous step.
                    if (curr < startPosition) {
                        forward = false;
                    } else {
                        forward = true;
                    }

                    fragment.showSeekView();

                    if (fragment.isTimeShifting) {
                        percent = (curr + fragment.duration) * 100 / fragment.duration;
                        fragment.updateSeekView((int) percent,
                                timeFormat.format(ServerTimeSync.getServerTime().getTime()
                                        + curr),
                                timeFormat.format(ServerTimeSync.getServerTime()),
                                forward);

                        fragment.setPlayProgress((int) (curr + fragment.duration),
                                (int) fragment.duration);

                        fragment.setTimeShiftOffset((int) Math.abs(curr));
                    } else {
                        percent = curr * 100 / total;
                        fragment.updateSeekView(
                                (int) percent,
                                fragment.formatTime((long) (curr / 1000)),
                                fragment.formatTime(fragment.duration / 1000),
                                forward);

                        fragment.setPlayProgress((int) (curr),
                                (int) fragment.duration);

                        fragment.setPlayTimeText(fragment.formatTime((long) (curr / 1000)));
                    }
                }
            }
        } else if (fragment.slideMode == 2) {
            double per;
            double percent;

            if (fragment.isFullScreen) {
                // distanceY is positive when the finger moves up, so an upward drag raises the
                // volume. Because of the 1.5 factor, two thirds of the screen or player height
                // spans the full range: with maxVolume 15 and a height of 1920, 128 px up adds 1.5
                // steps and 10 percent.
                per = (fragment.maxVolume * distanceY
                        * 1.5)
                        / fragment.screenHeight;

                percent = 100f
                        * distanceY * 1.5
                        / fragment.screenHeight;
            } else {
                per = (fragment.maxVolume * distanceY
                        * 1.5)
                        / fragment.sizeHelper.getPlayerHeight();

                percent = 100f
                        * distanceY * 1.5
                        / fragment.sizeHelper.getPlayerHeight();
            }

            // GET CURRENT VOLUME
            percent = startVolumePercent + percent;

            if (percent > 100) {
                percent = 100;
            } else if (percent < 0) {
                percent = 0;
            }

            fragment.showVolumePercent((int) percent);

            // The shown percent and the stream volume are kept as separate totals, each clamped on
            // its own, so the display does not round through integer volume steps.
            startVolumePercent = percent;

            // Change Audio Manager
            per = startVolume + per;

            if (per > fragment.maxVolume) {
                per = fragment.maxVolume;
            } else if (per < 0) {
                per = 0;
            }

            // The fractional volume is kept, and only the value passed to AudioManager is cut to
            // an int, so several small steps add up to a whole volume step.
            startVolume = per;

            fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    (int) per, 0);
        } else if (fragment.slideMode == 3) {
            double per;
            double percent;
            // Same scaling as for volume, with 1.0 as full brightness: a drag over two thirds of
            // the height moves brightness from 0 to 1.
            if (fragment.isFullScreen) {
                per = (1f)
                        * distanceY * 1.5
                        / fragment.screenHeight;

                percent = 100f
                        * distanceY * 1.5
                        / fragment.screenHeight;
            } else {
                per = (1f)
                        * distanceY * 1.5
                        / fragment.sizeHelper.getPlayerHeight();

                percent = 100f
                        * distanceY * 1.5
                        / fragment.sizeHelper.getPlayerHeight();
            }

            // GET CURRENT BRIGHTNESS
            percent = startBrightnessPercent + percent;

            if (percent > 100) {
                percent = 100;
            } else if (percent < 0) {
                percent = 0;
            }

            fragment.showBrightnessPercent((int) percent);
            startBrightnessPercent = percent;

            // SET WINDOW BRIGHTNESS
            per = startBrightness + per;

            // The floor, just under 0.01, keeps the brightness positive, since a negative
            // screenBrightness would hand control back to the system setting.
            if (per > 1.0) {
                per = 1.0;
            } else if (per < 0.009999999776482582) {
                per = 0.009999999776482582;
            }

            startBrightness = per;

            WindowManager.LayoutParams lpa = fragment.getActivity().getWindow().getAttributes();
            lpa.screenBrightness = (float) per;

            fragment.hostActivity.getWindow().setAttributes(lpa);
        }

        return super.onScroll(event1, event2, distanceX, distanceY);
    }
}
