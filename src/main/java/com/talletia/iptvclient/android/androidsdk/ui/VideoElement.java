/*
 * A video player view built on MediaPlayer that draws into a child SurfaceView and can act as the
 * player for a MediaController. Once both a URI and a surface holder exist, openVideo builds a
 * fresh MediaPlayer, registers separate internal listener objects on it and prepares it
 * asynchronously. Two integers track state: playerState is what the player is in, and targetState
 * is what callers asked for. Because of this, start, pause and seekTo record a request even before
 * the player is ready. Commands can also arrive as messages on a private HandlerThread, which is
 * torn down on detach and rebuilt on attach.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;
import java.util.Map;

public class VideoElement extends FrameLayout implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, Handler.Callback,
        SurfaceHolder.Callback, MediaController.MediaPlayerControl {
    String logTag = "VideoElment";
    
    int videoWidth;
    
    int videoHeight;
    
    int surfaceWidth;
    
    int surfaceHeight;
    
    // playerState is the current state of the player.
    // targetState is the state that a method caller intends to reach;
    // calling pause() sets it to STATE_PAUSED regardless of the current state.
    int playerState = 0; //STATE_IDLE;
    
    /**
     * Besides the labelled values, states 6, 7 and 8 appear only in resumePending. Once a player
     * exists, isPlayable accepts any state other than -1, 0 and 1.
     */
    int targetState = 0; //STATE_IDLE;
    
    SurfaceView surfaceView = null;
    
    SurfaceHolder surfaceHolder = null;
    
    FrameLayout overlayContainer = null;
    
    MediaPlayer mediaPlayer = null;
    
    private boolean pauseAllowed;
    
    private boolean seekBackwardAllowed;
    
    private boolean seekForwardAllowed;
    
    /**
     * openVideo resets this to 0 for each new player. getBufferPercentage reports it only while a
     * player exists.
     */
    int bufferPercent;
    
    private Context context;
    
    private Uri videoUri;
    
    private Map<String, String> requestHeaders;
    
    private HandlerThread playerThread;
    
    private Handler messageHandler;
    
    Handler eventHandler = new VideoMainHandler(this);
    
    private int durationMs;
    
    /**
     * resumePending copies this into both playerState and targetState when it restarts a player
     * that is in state 6.
     */
    private int pendingState;
    
    /**
     * Calls reset before release and then drops the player. The flag decides whether the caller's
     * target state is cleared as well. With no player, nothing changes, including the states.
     */
    void resetPlayer(boolean reset)
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playerState = 0; // STATE_IDLE;
            if (reset)
            {
                targetState = 0; // STATE_IDLE;
            }
        }
    }
    
    /**
     * SurfaceHolder.Callback
     * */
    SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);
    
    /* (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
    }
    
    /* (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
    }
    
    /* (non-Javadoc)
     * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }
    
    MediaPlayer.OnPreparedListener preparedListener;
    
    /**
     * Prepared listener set on the player
     * */
    MediaPlayer.OnPreparedListener internalPreparedListener = new VideoPreparedListener(this);
    
    /**
     * Returns early until both videoUri and surfaceHolder are set. A URI given before the surface
     * exists is kept and opened on a later call.
     */
    final void openVideo()
    {
        if (videoUri == null || surfaceHolder == null)
        {
            // not ready for playback just yet
            return;
        }
        // Tell the music playback service to pause
        Intent i = new Intent("com.android.music.musicservicecommand");
        // Broadcasts a pause command to the platform music service, so other music playback stops
        // before this video starts.
        i.putExtra("command", "pause");
        
        if (context == null)
        {
            context = getContext();
        }
        context.sendBroadcast(i);
        
        // the target state is kept
        resetPlayer(false);
        
        try
        {
            // Listeners are attached before setDataSource and prepareAsync, so the new player has
            // them from the start. Setting durationMs to -1 makes getDuration ask the new player.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            durationMs = -1;
            
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            
            bufferPercent = 0;

            // Only IOException and IllegalArgumentException are caught below. Any other exception
            // from these calls, such as IllegalStateException, propagates to the caller.
            mediaPlayer.setDataSource(context, videoUri, requestHeaders);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            
            // Preparation is asynchronous, so the state here is only preparing. isPlayable stays
            // false until something else changes the state.
            mediaPlayer.prepareAsync();
            playerState = 1; // STATE_PREPARING;
            
            // we don't set the target state here either, but preserve the
            // target state that was there before.
            attachController();
            
            Message msg = new Message();
            msg.what = 0x03e9;
            eventHandler.sendMessage(msg);
            
        }
        catch (IOException ex)
        {
            Log.w(logTag, "Unable to open content: " + videoUri, ex);
            playerState = -1; // STATE_ERROR;
            targetState = -1; // STATE_ERROR;
            // The internal error listener is called directly, so a failed open takes the same
            // error path as a player error, with the instance created above.
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        catch (IllegalArgumentException ex)
        {
            Log.w(logTag, "Unable to open content: " + videoUri, ex);
            playerState = -1; // STATE_ERROR;
            targetState = -1; // STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        
    }
    
    private void attachController()
    {
        if (mediaPlayer != null && mediaController != null)
        {
            mediaController.setMediaPlayer(this);
            // The controller is anchored to the parent view when there is one. It is enabled only
            // if the player is past preparing, which it is not right after openVideo.
            View anchorView = this.getParent() instanceof View ? (View) this.getParent() : this;
            mediaController.setAnchorView(anchorView);
            mediaController.setEnabled(isPlayable());
        }
    }
    
    private boolean isPlayable()
    {
        return mediaPlayer != null && playerState != -1 && playerState != 0 && playerState != 1;
        
    }
    
    /**
     * Stops playback
     * */
    public void stopPlayback()
    {
        // Stops the player but keeps the object. In the idle state isPlayable is false, so a later
        // start only records the target until the player is opened again.
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            playerState = 0; // STATE_IDLE;
            targetState = 0; // STATE_IDLE;
        }
    }
    
    public void setVideoURI(Uri uri)
    {
        setVideoURI(uri, null);
    }
    
    public void setVideoURI(Uri uri, Map<String, String> headers)
    {
        videoUri = uri;
        requestHeaders = headers;
        // Clears any seek that seekTo remembered for the previous video before the new one opens.
        seekWhenReady = 0;
        openVideo();
        
    }
    
    public void setVideoPath(String path)
    {
        setVideoURI(Uri.parse(path));
    }
    
    public void releasePlayer()
    {
        // Releases without touching playerState or targetState. With mediaPlayer null, isPlayable
        // is false whatever the states say.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    
    public void resumePending()
    {
        // In state 6 with no surface, only target 7 is recorded. With a player in state 6,
        // playback restarts and both states take pendingState. In state 8, the current URI is
        // reopened.
        if (surfaceHolder == null && playerState == 6)
        {
            targetState = 7;
            return;
        }
        if (mediaPlayer != null && playerState == 6)
        {
            mediaPlayer.start();
            playerState = pendingState;
            targetState = pendingState;
        }
        else if (playerState == 8)
        {
            openVideo();
        }
    }

    /**
     * This object's own MediaPlayer listener methods are empty or return false. openVideo
     * registers the separate internal listener objects on the player instead.
     */
    @Override
    public void onCompletion(MediaPlayer mp)
    {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra)
    {
        return false;
    }

    MediaPlayer.OnCompletionListener completionListener;
    
    /**
     * internalCompletionListener
     * */
    private MediaPlayer.OnCompletionListener internalCompletionListener = new VideoCompletionListener(this);
    
    /**
     * Error Callback for Player
     * */
    MediaPlayer.OnErrorListener errorListener;
    
    /**
     * internalErrorListener for player.
     * */
    private MediaPlayer.OnErrorListener internalErrorListener = new VideoErrorListener(this);
    
    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new VideoBufferingListener(this);
    
    /**
     * HandlerThread Callback for Video Player Operations
     * */
    @Override
    public boolean handleMessage(Message msg)
    {
        Log.d("VideoElment", "msg what is " + msg.what);
        // Runs on playerThread, whose looper feeds messageHandler. Code 1 opens the String in obj
        // as a path, 2 starts, 3 stops, 4 releases, 5 pauses and 6 resumes pending playback. Other
        // codes are ignored, and every message is reported as handled.
        switch (msg.what)
        {
            case 1:
                setVideoPath((String) msg.obj);
                break;
            case 2:
                start();// 重新播放;
                break;
            case 3:
                stopPlayback();
                break;
            case 4:
                releasePlayer();
                break;
            case 5:
                pause();// 暂停;
                break;
            case 6:
                resumePending();
                break;
            default:
                break;
        }
        return true;
        
    }
    
    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeChangedListener(this);
    
    void initView()
    {
        Log.d(logTag, "initVideoView");
        videoWidth = 0;
        videoHeight = 0;
        // Every constructor reaches initView. So the surface, focus, idle states and command
        // thread exist before the view is attached.
        this.setBackgroundColor(this.getContext().getResources().getColor(android.R.color.darker_gray));
        
        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams surfaceLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(containerLp);
        surfaceView = new SurfaceView(getContext());
        this.addView(surfaceView, surfaceLp);
        surfaceView.setVisibility(View.VISIBLE);
        // The holder reports to surfaceCallback, not to this object, whose own
        // SurfaceHolder.Callback methods are empty.
        surfaceView.getHolder().addCallback(surfaceCallback);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        
        playerState = 0; // STATE_IDLE;
        targetState = 0; // STATE_IDLE;
        context = this.getContext();
        // The thread is given priority 1, and its looper backs messageHandler, so handleMessage
        // runs off the UI thread.
        playerThread = new HandlerThread("mediaplayer", 1);
        playerThread.start();
        messageHandler = new Handler(playerThread.getLooper(), this);
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Rebuilds the thread only after onDetachedFromWindow has cleared it, since initView
        // already started one.
        if (playerThread == null)
        {
            playerThread = new HandlerThread("mediaplayer", 1);
            playerThread.start();
            messageHandler = new Handler(playerThread.getLooper(), this);
        }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        if (playerThread != null)
        {
            // Quitting the looper discards messages still in its queue. messageHandler is nulled
            // so nothing new is posted to the stopped thread.
            playerThread.quit();
            playerThread = null;
            messageHandler = null;
        }
        super.onDetachedFromWindow();
    }
    
    public VideoElement(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    
    /**
     * Delegates with defStyle 0, so initView runs before this constructor assigns context.
     * initView fills context from getContext anyway.
     */
    public VideoElement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }
    
    public VideoElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    @Override
    public void onPrepared(MediaPlayer mp)
    {
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Toggles the controller only when the player is playable and a controller exists. Returns
        // false so the event is not consumed here.
        if (isPlayable() && mediaController != null)
        {
            toggleController();
        }
        return false;
    }
    
    @Override
    public boolean onTrackballEvent(MotionEvent ev)
    {
        if (isPlayable() && mediaController != null)
        {
            toggleController();
        }
        return false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back, volume, menu and call keys are never handled here and go straight to super.
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
            && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_MENU
            && keyCode != KeyEvent.KEYCODE_CALL && keyCode != KeyEvent.KEYCODE_ENDCALL;
            
        if (isPlayable() && isKeyCodeSupported && mediaController != null)
        {
            // Headset hook and play-pause toggle playback and are consumed. Stop pauses only while
            // playing. Like every other supported key, stop still reaches super.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
            {
                if (mediaPlayer.isPlaying())
                {
                    pause();
                    mediaController.show();
                }
                else
                {
                    start();
                    mediaController.hide();
                }
                return true;
                
            }
            else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && mediaPlayer.isPlaying())
            {
                pause();
                mediaController.show();
            }
            else
            {
                toggleController();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private void toggleController()
    {
        // Every caller checks mediaController for null before calling this.
        if (mediaController.isShowing())
        {
            mediaController.hide();
        }
        else
        {
            mediaController.show();
        }
    }
    
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
    {
    }
    
    @Override
    public void start()
    {
        // targetState becomes playing even when the player cannot start yet, recording the
        // request. mediaPlayer.start is called only once the player is past preparing.
        if (mediaPlayer != null && isPlayable())
        {
            mediaPlayer.start();
            playerState = 3; // STATE_PLAYING;
        }
        targetState = 3; // STATE_PLAYING;
    }
    
    @Override
    public void pause()
    {
        // Pauses only a player that is running, but always records paused as the target.
        if (isPlayable())
        {
            if (mediaPlayer.isPlaying())
            {
                mediaPlayer.pause();
                playerState = 4; // STATE_PAUSED;
            }
        }
        targetState = 4; // STATE_PAUSED;
    }
    
    @Override
    public int getDuration()
    {
        if (isPlayable())
        {
            // A positive duration is cached per player. For example, the first call while playing
            // asks the player and gets 120000 ms, and later calls return the cached value. When
            // the player is not playable, the cache resets to -1, which is also returned.
            if (durationMs > 0)
            {
                return durationMs;
            }
            durationMs = mediaPlayer.getDuration();
            return durationMs;
        }
        durationMs = -1;
        return durationMs;
    }
    
    @Override
    public int getCurrentPosition()
    {
        if (isPlayable())
        {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }
    
    int seekWhenReady;
    
    @Override
    public void seekTo(int msec)
    {
        // Seeks at once when the player is playable, and a successful seek clears any remembered
        // position. Otherwise msec is kept in seekWhenReady.
        if (isPlayable())
        {
            mediaPlayer.seekTo(msec);
            seekWhenReady = 0;
        }
        else
        {
            seekWhenReady = msec;
        }
    }
    
    @Override
    public boolean isPlaying()
    {
        return isPlayable() && mediaPlayer.isPlaying();
    }
    
    @Override
    public int getBufferPercentage()
    {
        // Returns 0 when no player exists; otherwise returns the last value stored in
        // bufferPercent.
        return mediaPlayer != null ? bufferPercent : 0;
    }
    
    @Override
    public boolean canPause()
    {
        return pauseAllowed;
    }
    
    @Override
    public boolean canSeekBackward()
    {
        return seekBackwardAllowed;
    }
    
    @Override
    public boolean canSeekForward()
    {
        return seekForwardAllowed;
    }

    @Override
    public int getAudioSessionId()
    {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
    
    /**
     * May be null. Every use in this class is guarded by a null check or reached only through one.
     */
    MediaController mediaController;
    
}
