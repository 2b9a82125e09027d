/*
 * Draws an on/off switch and toggles it on click. onClick flips the state through setOn and then
 * reports the new state to the listener. onDraw repaints from the same flag, so both paths share
 * one boolean.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap flips it and tells the listener; setOn changes it without telling.
 */
public class ShSwitchView extends View implements View.OnClickListener {
	private boolean on;
	private SwitchCallback listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ShSwitchView(Context context) {
		this(context, null);
	}

	public ShSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setOn(boolean on) {
		this.on = on;
		invalidate();
	}

	public boolean isOn() {
		return on;
	}

	public void setOnSwitchStateChangeListener(SwitchCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// setOn runs first, so the listener gets the value after the flip, and a redraw is already
		// queued.
		setOn(!on);
		if (listener != null) {
			listener.onSwitchChanged(on);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		paint.setColor(on ? Color.rgb(0x2e, 0x9e, 0x4f) : Color.rgb(0xb0, 0xb0, 0xb0));
		canvas.drawRoundRect(0, 0, w, h, h / 2f, h / 2f, paint);
		paint.setColor(Color.WHITE);
		// The knob sits 2 px inside the track. With w=100 and h=40 the radius is 18, and the
		// centre is at x=80 when on and x=20 when off.
		float r = h / 2f - 2;
		canvas.drawCircle(on ? w - h / 2f : h / 2f, h / 2f, r, paint);
	}
}
