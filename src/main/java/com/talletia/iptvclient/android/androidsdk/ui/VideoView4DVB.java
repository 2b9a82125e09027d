/*
 * A FrameLayout that plays media through the org.ngb.media Player API on a child SurfaceView.
 * initView creates the surface, a HandlerThread whose Handler uses VideoView4DVBHandlerCallback,
 * and the MediaManager instance. openUrl builds a Player for a Locator made from the URL,
 * registers this view as its listener and binds it to the surface. After that, the start, stop,
 * pause, resume and seek wrappers act on that player. The event thread is quit on detach and
 * rebuilt on attach.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import org.davic.net.Locator;
import org.ngb.media.MediaManager;
import org.ngb.media.Player;
import org.ngb.media.PlayerListener;

public class VideoView4DVB
    extends FrameLayout
    implements SurfaceHolder.Callback, PlayerListener
{
    SurfaceView surfaceView;

    SurfaceHolder surfaceHolder;

    Player player;

    MediaManager mediaManager;

    private Handler eventHandler;

    private HandlerThread eventThread;

    void seekPosition(int msec)
    {
        // Like the other player wrappers, this needs openUrl to have created a player first.
        player.seek(msec);
    }

    void openUrl(String _mediaDownloadUrl)
    {
        // An existing player is stopped before the new one replaces it in the field.
        if (player != null)
        {
            stopPlayback();
        }
        mediaUrl = _mediaDownloadUrl;
        player = mediaManager.createPlayer(new Locator(mediaUrl));
        player.addListener(this);
        // The surface comes from surfaceHolder. initView sets it from the SurfaceView, and
        // surfaceCreated replaces it with the holder it receives.
        player.setSurface(surfaceHolder.getSurface());
    }

    /**
     * 开始播放
     */
    final void startPlayer()
    {
        player.start();
    }

    final void stopPlayer()
    {
        player.stop();
    }

    final void stopPlayback()
    {
        player.stop();
    }

    final void pausePlayer()
    {
        player.pause();
    }

    final void resumePlayer()
    {
        player.resume();
    }

    String mediaUrl = "";

    void initView()
    {
        // 创建SurfaceView，设置mediaOverlay,获取surfaceHolder等等
        surfaceView = new SurfaceView(this.getContext());
        FrameLayout.LayoutParams extraViewParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(extraViewParams);
        surfaceView.getHolder().addCallback(this);
        // Media-overlay Z order puts this surface above regular surfaces in the window while it
        // stays behind the window's own content.
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.setFocusable(false);
        surfaceView.setClickable(false);
        surfaceHolder = surfaceView.getHolder();
        surfaceView.setOnClickListener(new VideoView4DVBClickListener(this));
        // Any child already at index 0 is replaced, so the surface always takes the first,
        // bottom-most drawing position.
        if (getChildCount() > 0)
        {
            removeViewAt(0);
        }
        this.addView(surfaceView, 0, extraViewParams);
        setFocusable(true);
        // 创建HandlerThread
        eventThread = new HandlerThread("mediaplayer", 1);
        eventThread.start();
        // Messages sent to eventHandler are handled on eventThread by
        // VideoView4DVBHandlerCallback.
        eventHandler = new Handler(eventThread.getLooper(), new VideoView4DVBHandlerCallback(this));
        // 初始化MediaManager
        mediaManager = MediaManager.getInstance();
    }

    public VideoView4DVB(Context context)
    {
        super(context);
        initView();
        return;
    }

    public VideoView4DVB(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
        return;
    }

    public VideoView4DVB(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
        return;
    }

    void onPlaybackReady()
    {
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Rebuilds only after onDetachedFromWindow has cleared eventThread, since initView already
        // started one.
        if (eventThread == null)
        {
            eventThread = new HandlerThread("mediaplayer", 1);
            eventThread.start();
            eventHandler = new Handler(eventThread.getLooper(), new VideoView4DVBHandlerCallback(this));
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (eventThread != null)
        {
            // eventHandler keeps pointing at the quit looper until onAttachedToWindow makes a new
            // one.
            eventThread.quit();
            eventThread = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Stores the holder the surface reports; openUrl takes its Surface from this holder.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

}
