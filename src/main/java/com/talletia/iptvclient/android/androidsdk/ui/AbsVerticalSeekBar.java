/*
 * Vertical seek bar built on VerticalProgressBar that places a thumb drawable along the height,
 * with progress 0 at the bottom and the maximum at the top. Touches map the finger's Y position to
 * progress, DPAD up and down keys step progress by keyIncrement, and both onSizeChanged and
 * setProgressFraction place the thumb through layoutThumb. Fields not declared here, such as
 * paddingTop, maxWidth and viewParent, come from the superclass chain. The three empty tracking
 * hooks are the points where subclasses react to touch and key changes.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class AbsVerticalSeekBar extends VerticalProgressBar {
	/**
	 * Read only by the three-argument constructor; thumbAttr and thumbOffsetAttr are indices into
	 * attrIds, and alphaAttr is an index into rangeAttrIds.
	 */
	private static int[] attrIds = { android.R.attr.thumb, android.R.attr.thumbOffset };
	private static int thumbAttr = 0;
	private static int thumbOffsetAttr = 1;
	private static int[] rangeAttrIds = { android.R.attr.disabledAlpha };
	private static int alphaAttr = 0;
	/**
	 * When false, onTouchEvent ignores every touch and returns false, so the event can be handled
	 * elsewhere.
	 */
	protected boolean touchEnabled = true;
	/**
	 * Added to the computed progress only when the touch falls inside the padded track, not when
	 * it is clamped to 0 or to the maximum.
	 */
	protected float touchOffset;
	/**
	 * Step for each DPAD press; setMax may enlarge it so that about 20 presses cover the whole
	 * range.
	 */
	private int keyIncrement = 1;
	private int thumbOffset;
	private Drawable thumb;
	private float disabledAlpha;

	/**
	 * The one- and two-argument constructors skip the thumb attributes, so no thumb is drawn until
	 * setThumb is called.
	 */
	public AbsVerticalSeekBar(Context context) {
		super(context);
	}

	public AbsVerticalSeekBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public AbsVerticalSeekBar(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);

		TypedArray a = context.obtainStyledAttributes(attributeSet, attrIds,
				defStyle, 0);
		// setThumb first sets thumbOffset to half the thumb's height, and that value is the
		// default passed in the next call, so an explicit thumbOffset attribute overrides it.
		setThumb(a.getDrawable(thumbAttr));
		setThumbOffset(a.getDimensionPixelOffset(thumbOffsetAttr,
				getThumbOffset()));
		a.recycle();
		a = context.obtainStyledAttributes(attributeSet, rangeAttrIds, 0, 0);
		// Falls back to 0.5 when disabledAlpha is absent, so a disabled bar draws its progress
		// drawable at alpha 127.
		disabledAlpha = a.getFloat(alphaAttr, 0.5f);
		a.recycle();
	}

	/**
	 * Positions the thumb vertically for progress fraction paramFloat: top runs from available -
	 * thumbHeight + 2*thumbOffset at fraction 0 down to 0 at fraction 1. paramInt3 is the left
	 * edge, and Integer.MIN_VALUE keeps the current horizontal bounds. Example: height 200, top
	 * and bottom padding 10, and a thumb 20 tall with offset 10 give available 180, so at fraction
	 * 0.25 top = 180 * 0.75 = 135.
	 */
	private void layoutThumb(int paramInt1, Drawable drawable, float paramFloat,
			int paramInt3) {
		int available = paramInt1 - this.paddingTop - paddingBottom;
		int k = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();
		int top = (int) ((float) (available - intrinsicHeight + thumbOffset * 2) * (1.0F - paramFloat));
		if (paramInt3 == java.lang.Integer.MIN_VALUE) {
			Rect rect = drawable.getBounds();
			paramInt3 = rect.left;
			k = rect.right;
		} else {
			k = k + paramInt3;
		}
		drawable.setBounds(paramInt3, top, k, top + intrinsicHeight);
	}

	/**
	 * Turns the touch Y into progress counted from the bottom. y is the distance from the bottom
	 * edge; it maps to fraction 0 below the bottom padding, to 1 above the top padding, and
	 * otherwise scales across the padded height. Example: height 200, padding 10 and a touch at Y
	 * 55 give y 145 and fraction 135/180 = 0.75, so progress is 75 of a maximum of 100, plus
	 * touchOffset.
	 */
	private void updateFromTouch(MotionEvent motionEvent) {
		int height = getHeight();
		int available = height - this.paddingTop - paddingBottom;
		int y = height - (int) motionEvent.getY();
		float f = 0.0F;
		float f2 = 0.0F;
		if (y < paddingBottom)
			f = 0.0F;
		else if (y > height - this.paddingTop)
			f = 1.0F;
		else {
			f = (float) (y - paddingBottom) / (float) available;
			f2 = touchOffset;
		}
		setProgress((int) (f2 + f * getMax()), true);
	}

	/**
	 * Called while dragging so the parent does not take over the move gesture; it does nothing
	 * when viewParent is null.
	 */
	private void requestParentNoIntercept() {
		if (viewParent != null)
			viewParent.requestDisallowInterceptTouchEvent(true);
	}

	/**
	 * Empty hooks called from the key and touch paths so subclasses can react to key steps and to
	 * the start and end of tracking.
	 */
	void onKeyProgressChanged() {
	}

	void onStartTrackingTouch() {
	}

	void onStopTrackingTouch() {
	}

	/**
	 * Moves only the thumb's vertical position to the new fraction, using MIN_VALUE to keep its
	 * horizontal bounds, and then redraws; without a thumb it does nothing.
	 */
	@Override
	void setProgressFraction(float paramFloat, boolean paramBoolean) {
		Drawable drawable = thumb;
		if (drawable != null) {
			layoutThumb(getHeight(), drawable, paramFloat, Integer.MIN_VALUE);
			invalidate();
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Dims the progress drawable to disabledAlpha while the view is disabled and restores full
		// alpha 255 when it is enabled.
		Drawable drawable = getProgressDrawable();
		if (drawable != null)
			drawable
					.setAlpha(isEnabled() ? 255 : (int) (255.0F * disabledAlpha));
		if (thumb != null && thumb.isStateful()) {
			int[] arrayOfInt = getDrawableState();
			thumb.setState(arrayOfInt);
		}
	}

	@Override
	protected synchronized void onDraw(Canvas paramCanvas) {
		super.onDraw(paramCanvas);
		if (thumb != null) {
			paramCanvas.save();
			// Thumb bounds are relative to the padded content area, so the canvas is shifted by
			// the left padding and by top padding minus thumbOffset. With the default offset of
			// half the thumb's height, the thumb's center then travels exactly from the bottom to
			// the top of the padded area.
			paramCanvas.translate(getPaddingLeft(), getPaddingTop()
					- getThumbOffset());
			thumb.draw(paramCanvas);
			paramCanvas.restore();
		}
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		int progress = getProgress();
		boolean ok = true;
		// Key codes 19 and 20 are KEYCODE_DPAD_UP and KEYCODE_DPAD_DOWN. At 0 or at the maximum
		// the key is not handled here and is passed to the superclass.
		switch (paramInt) {
		default:
			break;
		case 20:
			if (progress > 0) {
				setProgress(progress - keyIncrement, true);
				onKeyProgressChanged();
				return ok;
			}
			break;
		case 19:
			if (progress < getMax()) {
				setProgress(progress + keyIncrement, true);
				onKeyProgressChanged();
				return ok;
			}
			break;
		}

		ok = super.onKeyDown(paramInt, paramKeyEvent);
		return ok;
	}

	/**
	 * Requests the thumb's intrinsic width plus horizontal padding as width. Height is the current
	 * drawable's intrinsic height clamped to the range minHeight..maxHeight, plus vertical
	 * padding. resolveSize then fits both to the measure specs, and with no current drawable only
	 * the padding remains.
	 */
	@Override
	protected synchronized void onMeasure(int paramInt1, int paramInt2) {
		Drawable drawable = getCurrentDrawable();
		int thumbWidth = (this.thumb == null) ? 0 : this.thumb.getIntrinsicWidth();
		int m = 0;
		int n = 0;

		if (drawable != null) {
			Math.max(this.minWidth, Math.min(this.maxWidth, drawable
					.getIntrinsicWidth()));
			m = Math.max(thumbWidth, 0);
			n = Math.max(this.minHeight, Math.min(this.maxHeight, drawable
					.getIntrinsicHeight()));
		}
		setMeasuredDimension(resolveSize(m + this.paddingLeft + this.paddingRight, paramInt1),
				resolveSize(n + this.paddingTop + this.paddingBottom, paramInt2));
	}

	/**
	 * Lays out the track and the thumb for the new size. range is the usable width capped at
	 * maxWidth. The thumb's intrinsic width, held in thumbHeight, is compared with range to decide
	 * whether the thumb or the track gets centered inside the other.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Drawable d = getCurrentDrawable();
		Drawable thumb = this.thumb;
		int thumbHeight = (thumb == null) ? 0 : thumb.getIntrinsicWidth();

		int range = Math.min(this.maxWidth, w - this.paddingRight - this.paddingLeft);

		// Uses 0 when max is 0 or less, which avoids dividing by zero.
		float scale = (getMax() > 0) ? getProgress() / (float) getMax() : 0;

		// Example: range 20 and thumb width 30 give a gap of 5, so the thumb starts at x -5 and
		// the track is inset by 5 on both sides.
		if (thumbHeight > range) {
			// If the thumb is too big, inset the drawable on each side
			// so they don't go past min/max.
			final int gapForCenteringTrack = (thumbHeight - range) / 2;
			if (thumb != null) {
				layoutThumb(h, thumb, scale, -gapForCenteringTrack);
			}
			if (d != null) {
				d.setBounds(gapForCenteringTrack, 0, w - this.paddingRight - this.paddingLeft
						- gapForCenteringTrack, h - paddingBottom - this.paddingTop);
			}
		} else {
			// Thumb is not oversized, don't pad the track.
			if (d != null) {
				d.setBounds(0, 0, w - this.paddingRight - this.paddingLeft, h - paddingBottom - this.paddingTop);
			}
			// Example: range 40 and thumb width 20 give a gap of 10, so the thumb spans x 10 to 30
			// over a full-width track.
			int gapForCenteringThumb = (range - thumbHeight) / 2;
			if (thumb != null) {
				layoutThumb(h, thumb, scale, gapForCenteringThumb);
			}
		}
	}

	/**
	 * While touch is enabled and the view is enabled, every event returns true, so the whole
	 * gesture is consumed. DOWN starts tracking and jumps to the touched spot, MOVE keeps
	 * updating, UP applies the final position, and CANCEL stops tracking without changing
	 * progress.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		boolean b = false;
		if (touchEnabled && isEnabled()) {
			b = true;
			switch (paramMotionEvent.getAction()) {
			default:
				break;
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				onStartTrackingTouch();
				updateFromTouch(paramMotionEvent);
				break;
			case MotionEvent.ACTION_UP:
				updateFromTouch(paramMotionEvent);
				onStopTrackingTouch();
				setPressed(false);
				// ProgressBar doesn't know to repaint the thumb drawable
				// in its inactive state when the touch stops (because the
				// value has not apparently changed)
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				onStopTrackingTouch();
				setPressed(false);
				invalidate(); // see above explanation
				break;
			case MotionEvent.ACTION_MOVE:
				updateFromTouch(paramMotionEvent);
				requestParentNoIntercept();
				break;
			}

		}
		return b;
	}

	/**
	 * Registers this view as the drawable's callback and resets thumbOffset to half the thumb's
	 * height. Passing null removes the thumb but keeps the previous offset.
	 */
	public void setThumb(Drawable paramDrawable) {
		if (paramDrawable != null) {
			paramDrawable.setCallback(this);
			thumbOffset = paramDrawable.getIntrinsicHeight() / 2;
		}
		thumb = paramDrawable;
		invalidate();
	}

	public int getThumbOffset() {
		return thumbOffset;
	}

	public void setThumbOffset(int paramInt) {
		thumbOffset = paramInt;
		invalidate();
	}

	/**
	 * Negative steps are made positive so that DPAD up raises progress; 0 is stored as given, and
	 * the next setMax replaces it.
	 */
	public void setKeyIncrement(int paramInt) {
		if (paramInt < 0) {
			paramInt = -paramInt;
		}
		keyIncrement = paramInt;
	}

	/**
	 * Keeps about 20 key presses across the range. When the current step would need more than 20,
	 * the step becomes max/20 rounded, with a minimum of 1. Example: max 1000 with step 1 becomes
	 * step 50, while max 10 keeps step 1. A smaller max never shrinks an existing step.
	 */
	@Override
	public synchronized void setMax(int paramInt) {
		super.setMax(paramInt);
		if ((keyIncrement == 0) || (getMax() / keyIncrement > 20)) {
			setKeyIncrement(Math.max(1, Math.round(getMax() / 20F)));
		}
	}

	/**
	 * Accepts the thumb as well, so invalidations the thumb requests through the callback set in
	 * setThumb reach this view.
	 */
	@Override
	protected boolean verifyDrawable(Drawable paramDrawable) {
		return (paramDrawable == thumb) || super.verifyDrawable(paramDrawable);
	}
}
