/*
 * A SurfaceView that registers itself as the callback of its own holder. Its surface lifecycle
 * callbacks only log events. It measures itself from its current width and height, not from any
 * content. The two-argument constructor delegates to the three-argument one, so registration
 * happens once on every constructor path.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Customized SurfaceView
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback{
	private SurfaceHolder holder;
	int offsetX = 0;
	int offsetY = 0;

	/**
	 * Constructors.
	 * 
	 * @param context
	 */
	public MySurfaceView(Context context)
	{
		super(context);
		Log.d("MySurfaceView", "1");
		holder = this.getHolder();
		holder.addCallback(this);
	}
	
	/**
	 * Constructors.
	 * 
	 * @param context
	 * @param attrs
	 */
	public MySurfaceView(Context context, AttributeSet attrs)
	{
		// Passes a defStyle of 0. Holder registration happens in the three-argument constructor,
		// so the log shows "3" before "2".
		this(context, attrs, 0);
		Log.d("MySurfaceView", "2");
	}
	
	/**
	 * Constructors.
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public MySurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        holder = this.getHolder();
        holder.addCallback(this);
        Log.d("MySurfaceView", "3");
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Log.d("MySurfaceView", "widthMeasureSpec: " + widthMeasureSpec + "; heightMeasureSpec: " + heightMeasureSpec);
		Log.d("MySurfaceView", "getWidth(): " + getWidth() + "; getHeight(): " + getHeight());
		// getDefaultSize returns the spec size for AT_MOST or EXACTLY specs, so EXACTLY 720 gives
		// 720. For UNSPECIFIED it returns the current width, which is 0 before the first layout.
		int width = this.getDefaultSize(this.getWidth(), widthMeasureSpec);
		int height = this.getDefaultSize(this.getHeight(), heightMeasureSpec);
		Log.d("MySurfaceView", "width: " + width + "; height: " + height);
	    // super.onMeasure is never called, so this call is what records the size. Android throws
	    // if onMeasure returns without setting a measured dimension.
	    this.setMeasuredDimension(width, height);
	}

	/**
	 * Required by SurfaceHolder.Callback.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d("MySurfaceView", "surfaceChanged");
	}

	/**
	 * Required by SurfaceHolder.Callback.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("MySurfaceView", "surfaceCreated");
	}

	/**
	 * Required by SurfaceHolder.Callback.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("MySurfaceView", "surfaceDestroyed");
	}
	 
}
