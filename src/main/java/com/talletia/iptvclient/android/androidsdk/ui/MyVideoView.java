/*
 * Hosts live video inside a FrameLayout: child 0 is a SurfaceView the picture renders on, and
 * child 1 holds placeholder views or the local overlay image. Depending on isHls, playback goes
 * through an Android MediaPlayer, created fresh on each play() and prepared asynchronously, or
 * through a CtcIptvPlayer created in the constructor. In HLS mode playUrl posts the URL to a
 * background HandlerThread whose handler was built in initView, while results and errors reach
 * messageHandler as numeric codes. The prepared, timeUp and surfaceShown flags decide in
 * onPrepared whether the player starts at once, and surface callbacks supply the holder that
 * play() needs.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import java.util.Timer;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.player.CtcIptvPlayer;
import com.talletia.iptvclient.android.androidsdk.player.PlayerEventListener;
import com.talletia.iptvclient.android.androidsdk.player.PlayerStateListener;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;

/**
 * Implements the MediaPlayer listener interfaces so it receives the callbacks of each player that
 * play() registers itself on; the MediaController.MediaPlayerControl answers below describe a
 * stream with no pause, seek, position or duration.
 */
public class MyVideoView extends FrameLayout implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
        MediaController.MediaPlayerControl, PlayerEventListener, PlayerStateListener {

    /**
     * Replaced on every play() and set to null by releasePlayer and stopPlayer, so every use must
     * null-check it.
     */
    public MediaPlayer mediaPlayer;
    protected SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Optional; each MediaPlayer callback is forwarded to it after local handling, and a null
     * listener is simply skipped.
     */
    MediaPlayerCallback listener;

    /**
     * Created lazily by showLocalBitmap at child index 1 and discarded by hideLocalImage, so
     * non-null means an overlay is attached.
     */
    ImageView localImageView = null;

    private ImageView posterView = null;

    private Bitmap bitmap = null;
    private boolean isPrepared = false;
    String url = "";
    String pageUrl = "";
    String imageUrl = "";
    /**
     * Overwritten by showPoster's strTime; for example "5" arms the poster timer for 5 * 1000 =
     * 5000 ms.
     */
    private int posterDelaySeconds = 3;
    private Timer posterTimer = null;
    private Timer errorRetryTimer = null;
    /**
     * 30 * 1000 = 30000 ms, the wait between a player error and the scheduled retry task.
     */
    private int errorRetryDelay = 30 * 1000 ;
    Handler handler;
    private HandlerThread handlerThread;
    /**
     * Stays true only when onPrepared finished but held back start because timeUp or surfaceShown
     * was false.
     */
    boolean prepared = false;
    /**
     * Cleared by showPoster; onPrepared starts playback only while it is true.
     */
    boolean timeUp = true;

    /**
     * Mirrors visibility through onVisibilityChanged and gates the start in onPrepared.
     */
    boolean surfaceShown = true;

    /**
     * When false, play() still releases the old player but creates no new one.
     */
    private boolean playable = true;
    /**
     * Set by showPoster so repeat calls return early.
     */
    boolean posterShowing = false;
    private boolean retryOnError = false;

    /**
     * Only constructed when isHls is false; HLS mode uses mediaPlayer instead.
     */
    private CtcIptvPlayer ctcPlayer = null;
    private int playerLeft = 0;
    private int playerTop = 0;
    private int playerWidth = 0;
    private int playerHeight = 0;

    /**
     * Fixed at construction; true selects MediaPlayer and false selects CtcIptvPlayer in play and
     * playUrl.
     */
    private boolean isHls = true;

    private int playMode = 1;

    private int timeoutSeconds = 15;
    private long retryIntervalMs = 2000;

    private boolean posterShown = false;
    /**
     * Receives surface lifecycle events after this view has updated surfaceHolder.
     */
    private SurfaceCallback surfaceCallback = null;

    /**
     * Builds the surface and uses MediaPlayer, the same as passing true, true.
     */
    public MyVideoView(Context context) {
        this(context, true);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Used for XML inflation: builds the surface and player thread but adds no placeholder views.
     */
    public MyVideoView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MyVideoView(Context context, boolean initSurface) {
        this(context, initSurface, true);
    }

    /**
     * With initSurface false, no SurfaceView, surfaceHolder or handler exists until initView is
     * called.
     */
    public MyVideoView(Context context, boolean initSurface, boolean isHls) {
        super(context);

        this.isHls = isHls;
        if (!this.isHls) {
            ctcPlayer = new CtcIptvPlayer();
        }
        if (initSurface) {
            initView();
        }

        // The two empty views make sure index 1 exists for showLocalBitmap to replace; without
        // initSurface they take indices 0 and 1, and a later initView swaps out index 0 for the
        // surface.
        View view1 = new View(getContext());
        View view2 = new View(getContext());
        this.addView(view1);
        this.addView(view2);
    }

    /**
     * Decodes a bitmap from a file path and overlays it at child index 1. If the overlay already
     * exists, the new bitmap is kept in the field but not displayed, and an unreadable path only
     * logs. When isStop is false and the surface was hidden, the surface is shown again and the
     * stored url replayed.
     */
    void showLocalBitmap(String strLocal, boolean isStop) {
        Logger.debug("MyVideoView", "strLocal=" + strLocal + ",isStop=" + isStop);

        bitmap = BitmapFactory.decodeFile(strLocal);

        if (bitmap != null) {
            Logger.debug("MyVideoView", "mBitmap=" + bitmap);
            if (localImageView == null) {
                localImageView = new ImageView(getContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                localImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Index 1 holds a placeholder or an earlier view; replacing it keeps the surface
                // at index 0 and puts the image directly above it.
                if (getChildCount() > 1) {
                    removeViewAt(1);
                }

                addView(localImageView, 1, lp);
                localImageView.setImageBitmap(bitmap);


                if (surfaceView != null && surfaceView.getVisibility() != VISIBLE && false == isStop) {
                    surfaceView.setVisibility(VISIBLE);
                    play(url);
                }

                localImageView.setVisibility(VISIBLE);
            }
        } else {
            Logger.debug("MyVideoView", "mBitmap=" + bitmap);
        }
    }

    /**
     * Tears down any previous MediaPlayer, then starts the source. In HLS mode the new player is
     * prepared asynchronously and started later in onPrepared; otherwise the CtcIptvPlayer is
     * prepared and started synchronously. Nothing happens for an empty source or while
     * surfaceHolder is null, which surfaceDestroyed causes.
     */
    final void play(String source) {
        Logger.debug("MyVideoView", "paramString=" + source);
        if ((StringUtils.isEmpty(source)) || (this.surfaceHolder == null)) {
            return;
        }
        releasePlayer();
        if (this.isHls) {
            try {
                // url is stored even when playable is false, so replay() can later retry this
                // source.
                url = source;
                if (playable) {
                    prepared = false;
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnVideoSizeChangedListener(this);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnInfoListener(this);
                    mediaPlayer.setOnErrorListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setDataSource(url);
                    Logger.debug("MyVideoView", "this.mHolder= " + surfaceHolder);
                    mediaPlayer.setDisplay(surfaceHolder);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                }
            } catch (Exception ex) {
                // Setup failures such as a bad data source go through the normal error path, so
                // the listener hears about them and a retry may be scheduled.
                onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }

        } else {
            ctcPlayer.setDataSource(source);
            try {
                ctcPlayer.prepare();
                ctcPlayer.start();

            } catch (Exception e) {
                Logger.warn("MyVideoView", "----------------Exception---------------" + e);
                e.printStackTrace();

                // Reported with what = -1, which onCtcPlayerError turns into message code 2002.
                onCtcPlayerError(ctcPlayer, -1, 0);
            }

        }
    }

    /**
     * Resets before releasing and nulls the field, so later calls and getAudioSessionId see no
     * player.
     */
    final void releasePlayer() {
        Logger.debug("MyVideoView", "handleReleasePlayer ");
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Starts again from scratch with the last URL given to play(), building a new player.
     */
    final void replay() {
        Logger.debug("MyVideoView", "handleStartPlayer URL is " + url);
        play(url);
    }

    final void startPlayer() {
        Logger.debug("MyVideoView", "handleStartPlayer");
        if (mediaPlayer != null) {
            Logger.debug("MyVideoView", "URL is " + url);
            mediaPlayer.start();
        }
    }

    /**
     * Unlike releasePlayer this calls stop() first; both leave mediaPlayer null, so a second call
     * finds nothing to do.
     */
    final void stopPlayer() {

        Logger.debug("MyVideoView", "handleStopPlayer time:" + TimeUtils.getCurrentTime());

        if (this.mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            Logger.debug("MyVideoView", "after StopPlayer time:" + TimeUtils.getCurrentTime());
        }
    }

    /**
     * Only a visible overlay is removed; nulling the field lets the next showLocalBitmap build and
     * insert a fresh one.
     */
    final void hideLocalImage() {
        Logger.debug("MyVideoView", "--------------HideImage-----------------");
        if ((localImageView != null) && (localImageView.getVisibility() == View.VISIBLE)) {

            Logger.debug("MyVideoView", "time is " + TimeUtils.getCurrentTime());

            localImageView.setVisibility(INVISIBLE);
            removeView(localImageView);
            localImageView = null;
        } else {
            Logger.debug("MyVideoView", "ivLoading=" + localImageView);
        }
    }

    /**
     * posterShown is cleared even when there is no poster view to hide.
     */
    public void hidePoster() {
        posterShown = false;
        Logger.debug("MyVideoView", "-------------hideImage-------------");
        if (posterView != null && posterView.getVisibility() == VISIBLE) {
            posterView.setVisibility(GONE);
        }
    }

    /**
     * Posts a bare code to messageHandler; this view itself sends 1001 after starting playback and
     * 2002 on a CtcIptvPlayer error.
     */
    public void sendMessageCode(int code) {
        Logger.debug("MyVideoView", "iMgsCode=" + code);
        Message message = new Message();
        message.what = code;
        this.messageHandler.sendMessage(message);
    }

    void onPlayerEvent(MediaPlayer player) {

    }

    /**
     * In HLS mode the work runs on the player HandlerThread, so this returns before playback
     * begins, and handler exists only once initView has run. Otherwise the CtcIptvPlayer gets the
     * surface, rectangle, source and both listeners and is then prepared; unlike play(), start is
     * not called here.
     */
    public void playUrl(String source) {
        if (StringUtils.isEmpty(source)) {
            Logger.warn("MyVideoView", "paramString is empty!");
            return;
        }
        Logger.error("MyVideoView", "paramString=" + source + ";mbIsHLS=" + this.isHls);
        if (this.isHls) {
            // Hand the URL over to the player thread, dropping any pending commands
            Message message = handler.obtainMessage(1);
            message.obj = source;
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.sendMessage(message);
        } else {
            if (ctcPlayer != null) {
                ctcPlayer.setSurfaceView(this.surfaceView);
                url = source;
                ctcPlayer.setDisplayRect(playerLeft, playerTop, playerHeight, playerWidth);
                ctcPlayer.setDataSource(source);
                ctcPlayer.setEventListener((PlayerEventListener) this);
                ctcPlayer.setStateListener((PlayerStateListener) this);
                ctcPlayer.prepare();
                Logger.error("MyVideoView", "mCtciptvPlayer has start this object" + this);
            }
        }
    }

    /**
     * Loads a poster through ImageLoader and, when strTime is given, arms a one-shot timer for
     * that many seconds; strTime must parse as an int or Integer.valueOf throws. imageUrl and the
     * delay are updated even when the call returns early for an empty URL or an already showing
     * poster. Any earlier timer is cancelled first, and timeUp is cleared so onPrepared holds
     * playback back.
     */
    public void showPoster(String imageURL, String strTime) {
        Logger.debug("MyVideoView", "Image URL is " + imageURL + ",strTime=" + strTime);

        imageUrl = imageURL;

        if (!StringUtils.isEmpty(strTime)) {
            posterDelaySeconds = Integer.valueOf(strTime);
        }

        if (StringUtils.isEmpty(imageUrl) || true == posterShowing) {
            return;
        } else {
            posterShowing = true;
        }

        ImageLoader.getInstance().display(imageUrl, null, 0, 0, 0,
                new LocalImageCallback(this));

        if (posterTimer != null) {
            posterTimer.cancel();
            posterTimer.purge();
            posterTimer = null;
        }

        timeUp = false;
        if (!StringUtils.isEmpty(strTime)) {
            posterTimer = new Timer();
            posterTimer.schedule(new LoadingTimeoutTask(this), posterDelaySeconds * 1000);
        }
    }

    /**
     * Only signals code 2002; what and extra are logged but not passed on.
     */
    public boolean onCtcPlayerError(CtcIptvPlayer player, int what, int extra) {
        Logger.error("MyVideoView", "------CTCIPTVPlayer  onError what=" + what);
        sendMessageCode(2002);
        return false;
    }

    /**
     * posterShown is set even when there is no poster view to show.
     */
    public void showDefaultPoster() {
        posterShown = true;
        if (posterView != null && posterView.getVisibility() != VISIBLE) {
            Logger.debug("MyVideoView", "-------------set default poster visible-------------");
            posterView.setVisibility(VISIBLE);
        }
    }

    /**
     * Puts a new SurfaceView at child index 0, replacing whatever is there, and starts a fresh
     * "mediaplayer" HandlerThread after quitting any earlier one. Calling it again therefore swaps
     * both the surface and the player thread.
     */
    public void initView() {
        surfaceView = new SurfaceView(getContext());
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        surfaceView.getHolder().addCallback(this);
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.setFocusable(false);
        surfaceView.setClickable(false);
        surfaceHolder = surfaceView.getHolder();
        surfaceView.setOnClickListener(new VideoClickListener(this));
        if (getChildCount() > 0) {
            removeViewAt(0);
        }
        addView(surfaceView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        this.setFocusable(true);

        if (handlerThread != null) {
            handlerThread.quit();
        }
        handlerThread = new HandlerThread("mediaplayer",
                android.os.Process.THREAD_PRIORITY_LESS_FAVORABLE);
        handlerThread.start();

        // Messages posted to handler run VideoMessageCallback on the background thread rather than
        // the UI thread.
        handler = new Handler(handlerThread.getLooper(), new VideoMessageCallback(this));

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching quits the thread and nulls it, so re-attaching rebuilds thread and handler;
        // the handler check skips views whose initView never ran.
        if (handler != null && handlerThread == null) {
            handlerThread = new HandlerThread("mediaplayer",
                    android.os.Process.THREAD_PRIORITY_LESS_FAVORABLE);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), new VideoMessageCallback(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the thread tells onAttachedToWindow to recreate it; queued player commands stop
        // being processed.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Field initialisers run before constructor bodies, so this handler exists before initView or
     * any callback can post to it.
     */
    Handler messageHandler = new VideoHandler(this);

    /**
     * The controller is told pausing is not supported, although pause() below still pauses a
     * playing player.
     */
    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        Logger.debug("MyVideoView", "onBufferingUpdate: " + percent);
        if (listener != null)
            listener.onBufferingUpdate(player, percent);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Logger.warn("MyVideoView", "onCompletion ");

        onPlayerEvent(player);
        if (listener != null)
            listener.onCompletion(player);
    }

    /**
     * Notifies the listener, then, only if retryOnError is set, replaces any pending retry with a
     * new one-shot Timer firing after errorRetryDelay. Returning false means MediaPlayer also
     * calls onCompletion, per its listener contract.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Logger.warn("MyVideoView", "player on error: " + what + "/" + extra);

        if (listener != null)
            listener.onError(player, what, extra);

        if (this.retryOnError) {
            if (errorRetryTimer != null) {
                errorRetryTimer.cancel();
                errorRetryTimer.purge();
                errorRetryTimer = null;
            }

            errorRetryTimer = new Timer();
            errorRetryTimer.schedule(new RetryTimerTask(this), errorRetryDelay);
        }

        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        if (this.listener != null)
            listener.onInfo(player, what, extra);
        return false;
    }

    /**
     * Starts only if timeUp and surfaceShown are both true, then sends 1001 and clears prepared.
     * For example, after showPoster cleared timeUp, prepared stays true and the player waits
     * unstarted. The listener is told in both cases.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        Logger.debug("MyVideoView", "onPrepared thread id: " + Thread.currentThread().getId());
        prepared = true;
        Logger.debug("MyVideoView", "bIsTimeUp=" + timeUp + ",mSurfaceShown=" + surfaceShown);
        if (true == timeUp && surfaceShown) {
            mediaPlayer.start();

            Message msg = new Message();
            msg.what = 1001;
            messageHandler.sendMessage(msg);
            prepared = false;
        }

        if (this.listener != null)
            listener.onPrepared(player);
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        player.start();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        Logger.debug("MyVideoView", String.format("onVideoSizeChanged width=%d, height=%d", width, height));

    }

    /**
     * Fires for changes to this view or an ancestor, so hiding any parent also sets surfaceShown
     * false.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if ((View.GONE == visibility) || (View.INVISIBLE == visibility)) {
            surfaceShown = false;
        } else if (visibility == View.VISIBLE) {
            surfaceShown = true;
        }

        Logger.debug("MyVideoView", "onVisibilityChanged " + visibility + ", thread id:" + Thread.currentThread().getId());
    }

    /**
     * Only a playing player is paused, since MediaPlayer rejects pause in other states.
     */
    @Override
    public void pause() {
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(int pos) {

    }

    @Override
    public void start() {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Logger.debug("MyVideoView", "surfaceChanged");
        if (this.surfaceCallback != null) {
            this.surfaceCallback.onSurfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.debug("MyVideoView", "surfaceCreated thread id:" + Thread.currentThread().getId()
                + ", VideoElement.this.getWidth()=" + getWidth()
                + ",VideoElement.this.getHeight()=" + getHeight());

        // Storing the holder lets play() run again, since it returns early while the holder is
        // null.
        surfaceHolder = holder;

        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug("MyVideoView", "surfaceDestroyed");
        // From here on play() does nothing until a new surface is created.
        surfaceHolder = null;
        if (surfaceCallback != null)
            surfaceCallback.onSurfaceDestroyed(holder);
    }
}
