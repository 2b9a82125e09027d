package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

/**
 * Wraps a platform VideoView. Only the one-argument constructor creates videoView and the message
 * thread, so setVideoPath and handleMessage need an instance built that way. The thread is quit
 * when the view leaves its window and made again when it comes back.
 */
public final class VideoViewEx extends FrameLayout implements Handler.Callback
{
    private String currentUrl = null;

    protected VideoView videoView;

    SurfaceHolder.Callback surfaceCallback = null;

    SurfaceHolder.Callback defaultSurfaceCallback = new VideoViewSurfaceCallback(this);

    private HandlerThread playerThread;

    private Handler messageHandler;
    
    public VideoViewEx(Context context)
    {
        super(context);
        videoView = new VideoView(this.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        this.addView(videoView, lp);
        Log.d("VideoViewEx", "create thread");
        playerThread = new HandlerThread("mediaplayer", 1);
        playerThread.start();
        messageHandler = new Handler(playerThread.getLooper(), this);
    }

    public VideoViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoViewEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (playerThread == null && videoView != null)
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
            playerThread.quit();
            playerThread = null;
            messageHandler = null;
        }
        super.onDetachedFromWindow();
    }

    public void setVideoPath(String url)
    {
        currentUrl = url;
        videoView.setVideoPath(url);
    }

    /**
     * Runs on the mediaplayer HandlerThread for messages sent through messageHandler. Codes 3 and
     * 4 both stop playback, and unknown codes are ignored.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        Log.d("VideoViewEx", "msg what is " + msg.what);
        switch (msg.what)
        {
            case 1:
                setVideoPath((String) msg.obj);
                break;
            case 2:
                videoView.start();// 重新播放;
                break;
            case 3:
                videoView.stopPlayback();
                break;
            case 4:
                videoView.stopPlayback();
                break;
            case 5:
                videoView.pause();// 暂停;
                break;
            case 6:
                videoView.resume();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Under EXACTLY and AT_MOST specs the size from the spec is used. Under UNSPECIFIED the
        // current width or height is kept, which is 0 before the first layout. The children are
        // then measured to that size.
        setMeasuredDimension(
            getDefaultSize(getWidth(), widthMeasureSpec), 
            getDefaultSize(getHeight(), heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
