/*
 * PopupWindow whose constructors pass straight through to the platform ones, except that the
 * (view, width, height, focusable) form also attaches a PopupBackKeyListener to the content view.
 * When autoDismissDelay is positive, showAtLocation posts a PopupDismissTask to a Handler to run
 * after that many milliseconds, then shows the window.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow{
	
	PopupDismissListener dismissListener = null;
	public BasePopupWindow(){
		super();
	}

	public BasePopupWindow( int width, int height ){
		super(width, height);
	}

	public BasePopupWindow( Context context ){
		super(context);
	}

	public BasePopupWindow( Context context, AttributeSet attrs ){
		super(context, attrs);
	}

	public BasePopupWindow( Context context, AttributeSet attrs, int defStyleAttr ){
		super(context, attrs, defStyleAttr);
	}
	
	public BasePopupWindow( View contentView ){
		super(contentView);
	}

	/**
	 * 为内容视图设置按键监听
	 */
	public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
		contentView.setOnKeyListener(new PopupBackKeyListener(this));
	}
	
	public BasePopupWindow(View contentView, int width, int height){
		super(contentView, width, height);
	}
	
	/**
	 * Starts at 0, which leaves timed dismissal off; only positive values schedule it.
	 */
	private int autoDismissDelay = 0;
	
	/**
	 * Created when the popup is constructed, so it binds to the constructing thread's Looper, and
	 * construction fails on a thread that has none.
	 */
	private Handler handler = new Handler();
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if(autoDismissDelay > 0){
			// Posted before the window is shown, and each call to showAtLocation posts another
			// task.
			handler.postDelayed(new PopupDismissTask(this), autoDismissDelay);
		}
		super.showAtLocation(parent, gravity, x, y);
	}
}
