/*
 * Runs a barcode scan screen. Each onResume inflates the preview views, animates a scan line and
 * opens the camera once the preview surface exists, either at once or through surfaceCreated, and
 * converts the on-screen scan frame into a crop rectangle in camera-resolution units that the
 * getters expose. Decode results arrive at handleDecodeResult, which beeps and vibrates. An empty
 * result retries after three seconds; any other result goes back to the caller and the screen
 * finishes. onPause stops the handler and closes the camera, and onDestroy releases the timers and
 * the player. CameraManager.init must run in onCreate before any getInstance call.
 */
package com.zenbevex.useetv;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zbar.lib.decode.CaptureActivityHandler;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.InactivityTimer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * True between surfaceCreated and surfaceDestroyed; setupScanner uses it to choose between
     * starting the preview now and waiting for the callback.
     */
    private boolean surfaceInitialized;
    private InactivityTimer inactivityTimer;
    /**
     * scheduleRestart makes a new Timer each time and cancelTimers stops it; the task is kept too,
     * so either one can be cancelled.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    private RelativeLayout previewContainer = null;
    private RelativeLayout scanFrame = null;
    private ViewStub viewStub;
    /**
     * The four crop values are in camera-resolution units, recomputed by every successful
     * startPreview.
     */
    private int cropLeft = 0;
    private int cropTop = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Cleared each time the preview starts; otherwise changed only through setDecoding.
     */
    private boolean decoding = false;

    /** Sound to play when a barcode is matched. */
    private MediaPlayer mediaPlayer;

    /**
     * Decided on each setupScanner from the ringer mode, so silent and vibrate modes turn off the
     * beep.
     */
    private boolean playSound;
    private boolean vibrateEnabled;

    private final MediaPlayer.OnCompletionListener completionListener = new PlaybackLoopListener(this);
    /**
     * Package-visible. It is created on the first successful preview start and dropped in onPause,
     * so the next resume builds a new one.
     */
    CaptureActivityHandler handler;
    private SurfaceHolder surfaceHolder;

    /**
     * If opening the camera throws IOException or RuntimeException, the method returns before the
     * handler is created, so no decoding starts.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            CameraManager.getInstance().openDriver(holder);
            Point point = CameraManager.getInstance().getCameraResolution();
            int resolutionY = point.y;
            int resolutionX = point.x;
            // Map the scan frame from view coordinates to camera resolution coordinates
            int left = (this.scanFrame.getLeft() * resolutionY) / this.previewContainer.getWidth();
            int top = (this.scanFrame.getTop() * resolutionX) / this.previewContainer.getHeight();
            int width = (this.scanFrame.getWidth() * resolutionY) / this.previewContainer.getWidth();
            int height = (resolutionX * this.scanFrame.getHeight()) / this.previewContainer.getHeight();
            setCropLeft(left);
            setCropTop(top);
            setCropWidth(width);
            setCropHeight(height);
            setDecoding(false);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept, so a repeated start does not create a second one.
        if (this.handler == null) {
            this.handler = new CaptureActivityHandler(this);
        }
    }

    /**
     * Sets up the preview views, the camera and the feedback sound.
     */
    private void setupScanner() {
        // Inflating a ViewStub takes it out of the view tree, so later resumes find null here and
        // reuse the views and holder from the first inflate.
        viewStub = (ViewStub) findViewById(R.id.id_stub_scan_preview);
        if (null != viewStub) {
            RelativeLayout scanPreview = (RelativeLayout) viewStub.inflate();
            this.previewContainer = (RelativeLayout) scanPreview.findViewById(R.id.id_scan_rl_preview_container);
            this.scanFrame = (RelativeLayout) scanPreview.findViewById(R.id.id_scan_rl_frame_border);
            SurfaceView scanSurface = (SurfaceView) scanPreview.findViewById(R.id.id_scan_sfv_preview_surface);
            this.surfaceHolder = scanSurface.getHolder();
            startLineAnimation();
        }
        // If the surface survived since the last pause, the camera opens now; otherwise
        // surfaceCreated opens it once the surface is ready.
        if (this.surfaceInitialized) {
            startPreview(this.surfaceHolder);
        } else {
            this.surfaceHolder.addCallback(this);
            // Camera preview surfaces needed this type on older Android versions; newer ones
            // ignore it.
            this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        this.playSound = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            this.playSound = false;
        }
        // Builds the player only on the first resume that allows sound; later calls keep the
        // existing player.
        this.initMediaPlayer();
        this.vibrateEnabled = true;
    }

    private void startLineAnimation() {
        ImageView line = (ImageView) findViewById(R.id.id_scan_iv_search_line);
        line.setVisibility(View.VISIBLE);
        // Moves the line down from the top of its parent to 90% of the parent's height in 1.5 s,
        // then back. The repeat count -1 means it repeats forever, and the linear interpolator
        // keeps the speed constant.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE,
                0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.90f);
        animation.setDuration(1500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        line.setAnimation(animation);
    }

    /**
     * Runs only when a final result is returned.
     */
    private void stopLineAnimation() {
        ImageView line = (ImageView) findViewById(R.id.id_scan_iv_search_line);
        line.setVisibility(View.GONE);
        line.setAnimation(null);
    }

    /**
     * Runs the capture timer task after three seconds.
     */
    private void scheduleRestart() {
        // Cancelling first leaves at most one pending restart. A cancelled Timer cannot take new
        // tasks, so a new one is made each time.
        cancelTimers();
        timer = new Timer();
        timerTask = new CaptureTimerTask(this);
        timer.schedule(timerTask, 3000);
    }

    private void initMediaPlayer() {
        if (playSound && this.mediaPlayer == null) {
			// Lets the hardware volume keys control the music stream the beep uses.
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			this.mediaPlayer = new MediaPlayer();
			this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			this.mediaPlayer.setOnCompletionListener(completionListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.n_beep);
			try {
				this.mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				this.mediaPlayer.setVolume(0.5f, 0.5f);
				this.mediaPlayer.prepare();
			} catch (IOException ioe) {
				// If preparing fails, the player is dropped and playFeedback skips the sound.
				this.mediaPlayer = null;
			}
        }
    }

    private void playFeedback() {
        // The sound plays only when the ringer allowed it and the player was prepared; the 200 ms
        // vibration follows regardless.
        if (playSound && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrateEnabled) {
            Vibrator v = (Vibrator) getApplicationContext().getSystemService(
                    Service.VIBRATOR_SERVICE);
            v.vibrate(200);
        }
    }

    /**
     * The null checks let this run before anything was scheduled, and cancelling twice has no
     * further effect.
     */
    final void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    public void setCropLeft(int left) {
        this.cropLeft = left;
    }

    /**
     * Handles a decode result; an empty result schedules the timer task,
     * any other result is returned to the caller.
     *
     * @param result
     *            The contents of the barcode.
     */
    public void handleDecodeResult(String result) {
        // Each result, including an empty one, resets the inactivity countdown.
        this.inactivityTimer.onActivity();
        playFeedback();
        // Only an exact empty string counts as a miss and triggers the three-second restart. A
        // null result takes the else branch and is returned as a null "result" extra.
        if (result != null && result.equals("")) {
            scheduleRestart();
        } else {
            stopLineAnimation();
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putString("result", result);
            mIntent.putExtras(mBundle);
            // The caller receives RESULT_OK with the barcode text under the key "result".
            this.setResult(RESULT_OK, mIntent);
            this.finish();
        }
    }

    public void setDecoding(boolean decode) {
        this.decoding = decode;
    }

    public boolean isDecoding() {
        return decoding;
    }

    public int getCropLeft() {
        return this.cropLeft;
    }

    public void setCropTop(int top) {
        this.cropTop = top;
    }

    public int getCropTop() {
        return cropTop;
    }

    public void setCropWidth(int width) {
        this.cropWidth = width;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropHeight(int height) {
        this.cropHeight = height;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    /**
     * Returns null before the first preview starts and after onPause.
     */
    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);

        // Runs before the CameraManager.getInstance() calls made later from onResume and onPause.
        CameraManager.init(getApplication());

        this.surfaceInitialized = false;
        this.inactivityTimer = new InactivityTimer(this);
        Button closeBtn = (Button) findViewById(R.id.id_btn_back);
        closeBtn.setOnClickListener(new CaptureCloseClickListener(this));
        if (getIntent() == null) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.inactivityTimer != null) {
            this.inactivityTimer.shutdown();
        }
        cancelTimers();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped before the camera closes, and nulling it makes the next
        // startPreview build a fresh one.
        if (this.handler != null) {
            this.handler.stopDecoding();
            this.handler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setup runs on every resume because onPause closed the camera.
        setupScanner();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second callback from reopening the camera while the surface is up.
        if (!this.surfaceInitialized) {
            this.surfaceInitialized = true;
            startPreview(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next setupScanner waits for surfaceCreated instead of using the destroyed
        // surface.
        this.surfaceInitialized = false;
    }
}
